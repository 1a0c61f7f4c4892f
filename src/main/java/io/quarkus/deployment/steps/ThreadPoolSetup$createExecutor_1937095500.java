/*
 * Creates the application's shared executor from the thread-pool config, the normal launch mode,
 * the shutdown context, the thread factory from proxykey44 and a context handler from proxykey33,
 * and stores it under proxykey56. The RESTEasy, scheduler, context-propagation and Vert.x core
 * steps all read proxykey56, so this step must precede them, and the Vert.x thread-factory step
 * must precede this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (/*config*/Config.ThreadPoolConfig);
        values[0] = new ExecutorRecorder();
        context.putValue("proxykey56", ((ExecutorRecorder) values[/*recorder*/0]).setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (ThreadPoolConfig) values[/*config*/1],
                LaunchMode.valueOf("NORMAL"),
                (ThreadFactory) context.getValue("proxykey44"),
                (ContextHandler) context.getValue("proxykey33")));
    }

}
