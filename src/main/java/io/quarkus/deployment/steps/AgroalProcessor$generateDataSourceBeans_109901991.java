/*
 * Startup task that asks an AgroalRecorder for a supplier of the data source named <default>,
 * built from the runtime data source configuration, and stores that supplier in the startup
 * context under proxykey48.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        // Index 0 takes the recorder and index 1 the runtime config, so two slots suffice.
        deploy_0(startupContext, new Object[2]);
    }

    /**
     * Records the supplier of the default data source and stores it under its proxy key.
     */
    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.DataSourcesRuntimeConfig;
        parameters[0] = new AgroalRecorder();
        Object runtimeConfig = parameters[1];
        // The name passed here matches the default entry name used for the data source support
        // object.
        startupContext.putValue("proxykey48", ((AgroalRecorder) parameters[0]).agroalDataSourceSupplier("<default>", (DataSourcesRuntimeConfig) runtimeConfig));
    }

}
