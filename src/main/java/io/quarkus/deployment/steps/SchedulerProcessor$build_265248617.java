/*
 * Creates the scheduler context from the scheduler config, the shared executor read from
 * proxykey56 and an empty list. It stores the result under proxykey104 for the runtime
 * synthetic-bean step, so the thread-pool step must have stored proxykey56 first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class SchedulerProcessor$build_265248617 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (/*schedulerConfig*/Config.SchedulerConfig);
        values[2] = (new ArrayList());
        // Slot 3 aliases the list in slot 2, so the empty list created here is the one that gets
        // passed.
        values[3] = (values[2]);
        values[0] = new SchedulerRecorder();
        context.putValue("proxykey104", ((SchedulerRecorder) values[/*recorder*/0]).createContext(
                (SchedulerConfig) values[/*schedulerConfig*/1], (ExecutorService) context.getValue("proxykey56"),
                (List) values[3]));
    }

}
