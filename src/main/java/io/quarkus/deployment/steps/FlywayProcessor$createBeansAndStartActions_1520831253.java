/*
 * Prepares Flyway for the name <default>. It resets the recorder's containers, stores a supplier
 * under proxykey78, then runs the start actions.
 */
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

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new FlywayRecorder();
        Object recorder = parameters[0];
        ((FlywayRecorder) recorder).resetFlywayContainers();
        startupContext.putValue("proxykey78",
                ((FlywayRecorder) recorder).flywaySupplier("<default>"));
        ((FlywayRecorder) recorder).doStartActions();
    }
}
