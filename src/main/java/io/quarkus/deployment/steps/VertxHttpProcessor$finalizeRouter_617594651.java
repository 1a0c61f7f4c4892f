/*
 * Completes the main router that initializeRouter created and stored under "proxykey130". It
 * creates a graceful-shutdown handler and stores it under "proxykey136". It passes the main
 * router, the router under "proxykey131" and the "/q/" prefix to mountFrameworkRouter. It wraps
 * three handlers that earlier tasks stored as filters with set priorities. Everything then goes to
 * finalizeRouter along with configuration and more context values, so the tasks that write those
 * keys must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Thirteen slots are used: slot 0 holds the recorder, slots 1 to 6 the three filters and
        // their aliases, 7 and 8 the filter list, 9 to 12 the configuration objects and an empty
        // Optional.
        deploy_0(context, new Object[13]);
    }

    public void deploy_0(StartupContext context, Object[] constants) {
        constants[0] = new VertxHttpRecorder();
        // Stored first because finalizeRouter later takes this same instance back from
        // "proxykey136" as its GracefulShutdownFilter argument.
        context.putValue("proxykey136", ((VertxHttpRecorder) constants[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) constants[0]).mountFrameworkRouter(
                (RuntimeValue) context.getValue("proxykey130"),
                (RuntimeValue) context.getValue("proxykey131"),
                "/q/");

        // Filters registered on the main router, each with its own priority
        constants[7] = new ArrayList(3);
        // The CORS handler from "proxykey46" gets priority 300, the "proxykey53" handler 200 and
        // the "proxykey59" handler 100. The list keeps them in the order added, so only these
        // priority values set them apart.
        constants[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) constants[1]).setHandler((Handler) context.getValue("proxykey46"));
        ((Filters.SimpleFilter) constants[1]).setPriority(300);
        constants[2] = constants[1];
        constants[3] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) constants[3]).setHandler((Handler) context.getValue("proxykey53"));
        ((Filters.SimpleFilter) constants[3]).setPriority(200);
        constants[4] = constants[3];
        constants[5] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) constants[5]).setHandler((Handler) context.getValue("proxykey59"));
        ((Filters.SimpleFilter) constants[5]).setPriority(100);
        constants[6] = constants[5];
        ((Collection) constants[7]).add(constants[2]);
        ((Collection) constants[7]).add(constants[4]);
        ((Collection) constants[7]).add(constants[6]);
        constants[8] = constants[7];
        constants[9] = Config.LiveReloadConfig_2;
        // No value is supplied for this Optional parameter of finalizeRouter.
        constants[10] = Optional.empty();
        constants[11] = Config.HttpConfiguration_2;
        // The remaining arguments are fixed literals: root path "/", launch mode NORMAL, a false
        // flag and a null, so changing any of them changes how every request is routed.
        constants[12] = Config.ShutdownConfig;
        ((VertxHttpRecorder) constants[0]).finalizeRouter((BeanContainer) context.getValue("proxykey111"),
                (Consumer) context.getValue("proxykey116"), (List) constants[8],
                (Supplier) context.getValue("proxykey64"), (LiveReloadConfig) constants[9],
                (Optional) constants[10], (RuntimeValue) context.getValue("proxykey130"),
                "/",
                LaunchMode.valueOf("NORMAL"),
                false,
                null,
                (HttpConfiguration) constants[11],
                (GracefulShutdownFilter) context.getValue("proxykey136"),
                (ShutdownConfig) constants[12],
                (Executor) context.getValue("proxykey56"));
    }
}
