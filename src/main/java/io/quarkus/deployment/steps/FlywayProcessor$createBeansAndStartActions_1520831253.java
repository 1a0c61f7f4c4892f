package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class FlywayProcessor$createBeansAndStartActions_1520831253 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] o) {
        o[0] = new FlywayRecorder();
        Object obj = o[0];
        ((FlywayRecorder) obj).resetFlywayContainers();
        startupContext.putValue("proxykey78",
                ((FlywayRecorder) obj).flywaySupplier("<default>"));
        ((FlywayRecorder) obj).doStartActions();
    }
}
