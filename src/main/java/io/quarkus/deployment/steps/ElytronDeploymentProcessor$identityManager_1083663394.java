/*
 * Hands the security domain under proxykey135 to the identity provider, using the bean container
 * stored under proxykey111. It depends on the domain-building task having already stored its
 * result.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.elytron.security.runtime.ElytronRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Build step that sets the security domain for the identity provider
 *
 */
public class ElytronDeploymentProcessor$identityManager_1083663394 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ElytronDeploymentProcessor.identityManager");
        // The single slot holds the recorder, and deploy_0 fills it before any use.
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new ElytronRecorder();
        Object beanContainer = startupContext.getValue("proxykey111");
        Object domain = startupContext.getValue("proxykey135");
        ((ElytronRecorder) parameters[0]).setDomainForIdentityProvider(
                (BeanContainer) beanContainer, (RuntimeValue) domain);
    }
}
