/*
 * Sets up logging at runtime init by passing the runtime log config, the build-time log config,
 * the console config, three new empty lists and a RuntimeValue read from the startup context under
 * proxykey58 to one initializeLogging call. deploy records the step name, then runs deploy_0,
 * which fills a scratch array slot by slot before the call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_133753238 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // The array length of 10 must cover the highest slot deploy_0 writes, index 9; writing a
        // higher slot without growing the array throws ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[10]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (/*logConfigKey*/Config.LogConfig);
        values[2] = (/*buildConfigKey*/Config.LogBuildTimeConfig);
        values[3] = (/*consoleConfigKey*/Config.ConsoleRuntimeConfig);
        values[4] = (new ArrayList());
        // Slot 5 holds the same reference as slot 4, so the list passed below is the one just
        // created, still empty.
        values[5] = (values[4]);
        values[6] = (new ArrayList());
        values[7] = (values[6]);
        values[8] = (new ArrayList());
        values[9] = (values[8]);
        values[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) values[/*loggingSetupKey*/0]).initializeLogging((LogConfig) values[/*logConfigKey*/1],
                (LogBuildTimeConfig) values[/*buildConfigKey*/2], (ConsoleRuntimeConfig) values[/*consoleConfigKey*/3],
                false,
                null,
                (List) values[5],
                (List) values[7],
                (List) values[9],
                (RuntimeValue) context.getValue("proxykey58"),
                LaunchMode.valueOf("NORMAL"));
    }

}
