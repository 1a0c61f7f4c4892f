/*
 * Runs the load task that the properties-realm step stored under proxykey40, so that step must run
 * before this one. The value is cast to Runnable and handed to the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.runtime.ElytronRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Build step that runs the realm load task
 *
 */
public class ElytronDeploymentProcessor$loadRealm_1854033922 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ElytronDeploymentProcessor.loadRealm");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new ElytronRecorder();
        Object loadTask = startupContext.getValue("proxykey40");
        ((ElytronRecorder) parameters[0]).runLoadTask((Runnable) loadTask);
    }
}
