/*
 * Startup task that gets the bean container from an ArcRecorder, passing it the shutdown context,
 * and then initializes it with two listeners read from the startup context. Both calls share one
 * recorder instance, and the container stored under proxykey109 is read back before the second
 * call, whose result goes under proxykey111.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, new Object[3]);
    }

    /**
     * Creates the container, then initializes the bean container with the listeners recorded by earlier steps.
     */
    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new ArcRecorder();
        // Reads the shutdown context stored under its class name; getContainer receives it as its
        // argument.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object recorder = parameters[0];
        startupContext.putValue("proxykey109", ((ArcRecorder) recorder).getContainer((ShutdownContext) shutdownContext));
        parameters[1] = new ArrayList<>(2);
        Object listeners = parameters[1];
        // Listeners are added in key order, proxykey61 then proxykey107, so the list keeps that
        // order; both values must have been stored by steps run before this one.
        Object firstListener = startupContext.getValue("proxykey61");
        ((Collection) listeners).add(firstListener);
        Object secondListener = startupContext.getValue("proxykey107");
        ((Collection) listeners).add(secondListener);
        parameters[2] = listeners;
        // The container is fetched by the key it was stored under a few lines above, so the put
        // must come first.
        Object container = startupContext.getValue("proxykey109");
        Object listenerList = parameters[2];
        startupContext.putValue("proxykey111", ((ArcRecorder) recorder).initBeanContainer((ArcContainer) container, (List) listenerList));
    }

}
