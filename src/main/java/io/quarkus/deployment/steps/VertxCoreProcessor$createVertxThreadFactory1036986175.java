/*
 * Creates the Vert.x thread factory for the normal launch mode and stores it under proxykey44. The
 * thread-pool step reads that key when it builds the shared executor, so this step must run before
 * that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[/*recorder*/0] = new VertxCoreRecorder();
        context.putValue("proxykey44",
                ((VertxCoreRecorder) values[/*recorder*/0]).createThreadFactory(LaunchMode.valueOf("NORMAL")));
    }

}
