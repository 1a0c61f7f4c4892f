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
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] o) {
        o[1] = new PropertiesRealmConfig();
        Object obj = o[1];
        ((PropertiesRealmConfig) obj).realmName = "pim_file";
        Boolean obj5 = true;
        ((PropertiesRealmConfig) obj).enabled = (Boolean) obj5;
        Boolean obj6 = true;
        ((PropertiesRealmConfig) obj).plainText = (Boolean) obj6;
        ((PropertiesRealmConfig) obj).users = "users.properties";
        ((PropertiesRealmConfig) obj).roles = "roles.properties";
        o[2] = obj;
        o[0] = new ElytronPropertiesFileRecorder();
        Object obj3 = o[2];
        Object obj2 = o[0];
        startupContext.putValue("proxykey35",
                ((ElytronPropertiesFileRecorder) obj2).createRealm((PropertiesRealmConfig) obj3));
        Object value = startupContext.getValue("proxykey35");
        startupContext.putValue("proxykey40",
                ((ElytronPropertiesFileRecorder) obj2).loadRealm(
                        (RuntimeValue) value, (PropertiesRealmConfig) obj3));
    }
}
