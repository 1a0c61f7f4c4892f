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

    public void deploy_0(StartupContext startupContext, Object[] o) {
        o[0] = new ElytronRecorder();
        Object value9 = startupContext.getValue("proxykey35");
        Object obj = o[0];
        startupContext.putValue("proxykey133",
                ((ElytronRecorder) obj).configureDomainBuilder("pim_file", (RuntimeValue) value9));
        Object value = startupContext.getValue("proxykey133");
        Object value2 = startupContext.getValue("proxykey121");
        ((ElytronRecorder) obj).addRealm(
                (RuntimeValue) value, "pim_ldap", (RuntimeValue) value2);
        Object value3 = startupContext.getValue("proxykey133");
        Object value4 = startupContext.getValue("proxykey124");
        ((ElytronRecorder) obj).addRealm(
                (RuntimeValue) value3, "pim_jdbc", (RuntimeValue) value4);
        Object value5 = startupContext.getValue("proxykey133");
        startupContext.putValue("proxykey135",
                ((ElytronRecorder) obj).buildDomain((RuntimeValue) value5));
    }
}
