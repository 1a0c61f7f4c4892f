/*
 * Configures context propagation with the shared executor from proxykey56 and the shutdown
 * context. It then builds a managed executor over that same executor and stores it under
 * proxykey68, which the runtime synthetic-bean step registers.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[/*contextPropsRecorder*/0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) values[/*contextPropsRecorder*/0]).configureRuntime(
                (ExecutorService) context.getValue("proxykey56"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // initializeManagedExecutor runs after configureRuntime, and both read the same proxykey56
        // entry, so the thread-pool step must run before this one.
        context.putValue("proxykey68", ((SmallRyeContextPropagationRecorder) values[/*contextPropsRecorder*/0])
                .initializeManagedExecutor((ExecutorService) context.getValue("proxykey56")));
    }

}
