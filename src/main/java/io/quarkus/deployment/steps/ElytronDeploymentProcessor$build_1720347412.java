/*
 * Assembles a security domain from three realms and stores it under proxykey135. deploy names the
 * step, then deploy_0 starts a domain builder as pim_file from the realm under proxykey35. It adds
 * the realms under proxykey121 and proxykey124 as pim_ldap and pim_jdbc, then builds. The tasks
 * that store those three keys must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.runtime.ElytronRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Build step that deploys Elytron security domains
 *
 */
public class ElytronDeploymentProcessor$build_1720347412 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ElytronDeploymentProcessor.build");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new ElytronRecorder();
        Object fileRealm = startupContext.getValue("proxykey35");
        Object recorder = parameters[0];
        // The builder is stored, then read back under proxykey133 rather than kept in a local, so
        // it also stays in the context after this task.
        startupContext.putValue("proxykey133",
                ((ElytronRecorder) recorder).configureDomainBuilder("pim_file", (RuntimeValue) fileRealm));
        Object domainBuilder = startupContext.getValue("proxykey133");
        Object ldapRealm = startupContext.getValue("proxykey121");
        ((ElytronRecorder) recorder).addRealm(
                (RuntimeValue) domainBuilder, "pim_ldap", (RuntimeValue) ldapRealm);
        Object jdbcRealm = startupContext.getValue("proxykey124");
        ((ElytronRecorder) recorder).addRealm(
                (RuntimeValue) domainBuilder, "pim_jdbc", (RuntimeValue) jdbcRealm);
        startupContext.putValue("proxykey135",
                ((ElytronRecorder) recorder).buildDomain((RuntimeValue) domainBuilder));
    }
}
