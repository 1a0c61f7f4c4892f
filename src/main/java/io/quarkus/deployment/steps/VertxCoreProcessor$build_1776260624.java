/*
 * Configures the Vert.x instance from the Vert.x config, the normal launch mode, the shutdown
 * context, an empty list and the shared executor from proxykey56, and stores the result under
 * proxykey64. It then stores the main and boss suppliers under proxykey65 and proxykey66. The
 * RESTEasy step reads proxykey64, and the runtime synthetic-bean step reads all three keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (/*conf*/Config.VertxConfiguration);
        values[2] = (new ArrayList<>());
        // Slot 3 is the same list as slot 2, so configureVertx receives the new empty list.
        values[3] = (values[2]);
        values[0] = new VertxCoreRecorder();
        context.putValue("proxykey64", ((VertxCoreRecorder) values[/*recorder*/0]).configureVertx(
                (VertxConfiguration) values[/*conf*/1], LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (List) values[3],
                (ExecutorService) context.getValue("proxykey56")));
        context.putValue("proxykey65", ((VertxCoreRecorder) values[/*recorder*/0]).mainSupplier());
        context.putValue("proxykey66", ((VertxCoreRecorder) values[/*recorder*/0]).bossSupplier());
    }

}
