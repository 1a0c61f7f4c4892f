/*
 * Starts the HTTP server by calling startServer with the supplier from "proxykey64", the same one
 * both routers were built from. It also passes the shutdown context, the build-time and runtime
 * HTTP settings, launch mode NORMAL, three fixed booleans and an empty list. Every other input is
 * read from the context, so the tasks that store "proxykey64" and "proxykey42" must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] constants) {
        constants[1] = Config.HttpBuildTimeConfig;
        constants[2] = Config.HttpConfiguration_2;
        // Passed as startServer's List argument; nothing is added to it here, so the server starts
        // with an empty list.
        constants[3] = new ArrayList();
        constants[4] = constants[3];
        constants[0] = new VertxHttpRecorder();
        ((VertxHttpRecorder) constants[0]).startServer((Supplier) context.getValue("proxykey64"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (HttpBuildTimeConfig) constants[1],
                (HttpConfiguration) constants[2],
                LaunchMode.valueOf("NORMAL"),
                false,
                true,
                (Supplier) context.getValue("proxykey42"),
                (List) constants[4],
                false);
    }
}
