/*
 * Creates the Vert.x request handler for RESTEasy and then starts the recorder. It reads a
 * supplier from proxykey64, which the Vert.x core build step stores, a bean container, and the
 * executor from proxykey56, which the thread-pool step stores, so both of those steps must run
 * first. The handler is stored under proxykey126.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1173861480 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (/*httpConfiguration*/Config.HttpConfiguration_2);
        values[2] = (new ResteasyVertxConfig());
        // Slot 3 is the same object as slot 2, so the buffer size set through it is what the
        // handler receives.
        values[3] = (values[2]);
        ((ResteasyVertxConfig) values[3]).responseBufferSize = (8191);
        values[0] = new ResteasyStandaloneRecorder();
        // start runs only after the handler is stored in the context, and it receives the shutdown
        // context and a false flag.
        context.putValue("proxykey126",
                ((ResteasyStandaloneRecorder) values[/*recorder*/0]).vertxRequestHandler(
                        (Supplier) context.getValue("proxykey64"),
                        (BeanContainer) context.getValue("proxykey111"),
                        (Executor) context.getValue("proxykey56"),
                        (HttpConfiguration) values[/*httpConfiguration*/1],
                        (ResteasyVertxConfig) values[3]));
        ((ResteasyStandaloneRecorder) values[/*recorder*/0]).start(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }

}
