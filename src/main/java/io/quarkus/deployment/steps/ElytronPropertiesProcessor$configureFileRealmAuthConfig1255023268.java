/*
 * Builds a properties realm config for pim_file that reads users.properties and roles.properties
 * as plain text. It creates the realm from that config, then stores the realm under proxykey35 and
 * its load task under proxykey40. The domain task reads proxykey35, and the load-realm task runs
 * proxykey40.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.runtime.ElytronPropertiesFileRecorder;
import io.quarkus.elytron.security.runtime.PropertiesRealmConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Creates properties realm
 *
 */
public class ElytronPropertiesProcessor$configureFileRealmAuthConfig1255023268 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ElytronPropertiesProcessor.configureFileRealmAuthConfig");
        // There are three slots: the recorder goes at 0, the config at 1, and the same config
        // again at 2.
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = new PropertiesRealmConfig();
        Object realmConfig = parameters[1];
        ((PropertiesRealmConfig) realmConfig).realmName = "pim_file";
        ((PropertiesRealmConfig) realmConfig).enabled = true;
        ((PropertiesRealmConfig) realmConfig).plainText = true;
        ((PropertiesRealmConfig) realmConfig).users = "users.properties";
        ((PropertiesRealmConfig) realmConfig).roles = "roles.properties";
        parameters[2] = realmConfig;
        parameters[0] = new ElytronPropertiesFileRecorder();
        Object recorder = parameters[0];
        startupContext.putValue("proxykey35",
                ((ElytronPropertiesFileRecorder) recorder).createRealm((PropertiesRealmConfig) realmConfig));
        // Reads the realm back from the key just written, so loadRealm gets the same value that
        // later tasks see under proxykey35.
        Object realm = startupContext.getValue("proxykey35");
        startupContext.putValue("proxykey40",
                ((ElytronPropertiesFileRecorder) recorder).loadRealm(
                        (RuntimeValue) realm, (PropertiesRealmConfig) realmConfig));
    }
}
