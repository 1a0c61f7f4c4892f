/*
 * Computes the event-loop thread count from the Vert.x configuration and stores it in the startup
 * context under proxykey42.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (/*vertxConfiguration*/Config.VertxConfiguration);
        // The two-slot array from deploy holds exactly the config at index 1 and the recorder at
        // index 0, so a third value would need a larger array.
        values[/*recorder*/0] = new VertxCoreRecorder();
        context.putValue("proxykey42",
                ((VertxCoreRecorder) values[/*recorder*/0]).calculateEventLoopThreads((VertxConfiguration) values[/*vertxConfiguration*/1]));
    }

}
