/*
 * Startup task that asks an AgroalRecorder which data sources are excluded from health checks,
 * based on the data source build-time configuration, and stores the answer in the startup context
 * under the key proxykey20.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$addHealthCheck147673060 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.addHealthCheck");
        // The two-slot array is enough because the recorder takes index 0 and the build-time
        // config index 1, the highest index used.
        deploy_0(startupContext, new Object[2]);
    }

    /**
     * Records the data sources excluded from health checks and stores the result under its proxy key.
     */
    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.DataSourcesBuildTimeConfig;
        parameters[0] = new AgroalRecorder();
        Object buildTimeConfig = parameters[1];
        // Only this call's result stays in the context; the array is dropped when the method
        // returns.
        startupContext.putValue("proxykey20", ((AgroalRecorder) parameters[0]).dataSourcesExcludedFromHealthChecks((DataSourcesBuildTimeConfig) buildTimeConfig));
    }

}
