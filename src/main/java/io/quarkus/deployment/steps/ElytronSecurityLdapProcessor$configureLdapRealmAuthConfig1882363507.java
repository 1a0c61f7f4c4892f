/*
 * Creates the LDAP realm from the runtime LDAP config held in Config and stores it under
 * proxykey121. The domain-building task reads it from there and adds it as pim_ldap.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.ldap.LdapRecorder;
import io.quarkus.elytron.security.ldap.config.LdapSecurityRealmRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Creates the LDAP realm
 *
 */
public class ElytronSecurityLdapProcessor$configureLdapRealmAuthConfig1882363507 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ElytronSecurityLdapProcessor.configureLdapRealmAuthConfig");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // The config is an existing static field rather than one built here, unlike the properties
        // realm, whose fields are set inline.
        parameters[1] = Config.LdapSecurityRealmRuntimeConfig;
        parameters[0] = new LdapRecorder();
        Object runtimeConfig = parameters[1];
        startupContext.putValue("proxykey121",
                ((LdapRecorder) parameters[0]).createRealm((LdapSecurityRealmRuntimeConfig) runtimeConfig));
    }
}
