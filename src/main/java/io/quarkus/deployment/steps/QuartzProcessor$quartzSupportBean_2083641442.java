/*
 * Builds the Quartz support supplier from the runtime and build-time Quartz config and a fixed
 * JDBC delegate class name. It stores the result in the startup context under proxykey71, where
 * the runtime synthetic-bean step reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.quartz.runtime.QuartzBuildTimeConfig;
import io.quarkus.quartz.runtime.QuartzRecorder;
import io.quarkus.quartz.runtime.QuartzRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Optional;

public class QuartzProcessor$quartzSupportBean_2083641442 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("QuartzProcessor.quartzSupportBean");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (/*quartzRuntimeConfig*/Config.QuartzRuntimeConfig);
        values[2] = (/*quartzBuildTimeConfig*/Config.QuartzBuildTimeConfig);
        // ofNullable on a non-null literal always gives a present Optional that holds the delegate
        // class name.
        values[3] = (Optional.ofNullable("org.quartz.impl.jdbcjobstore.HSQLDBDelegate"));
        values[0] = new QuartzRecorder();
        context.putValue("proxykey71", ((QuartzRecorder) values[/*quartzRecorder*/0]).quartzSupportSupplier(
                (QuartzRuntimeConfig) values[/*quartzRuntimeConfig*/1], (QuartzBuildTimeConfig) values[/*quartzBuildTimeConfig*/2],
                (Optional) values[3]));
    }

}
