/*
 * Collects runtime bean providers into a map keyed by bean identifier strings, reading each value
 * from the startup context, and passes the map to initRuntimeSupplierBeans. The values come from
 * earlier steps: Vert.x and its two suppliers (proxykey64, 65, 66), the managed executor
 * (proxykey68), the scheduler context (proxykey104), Quartz support (proxykey71) and others, plus
 * the raw command-line arguments. Each of those steps must run first so that its key is present.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        // A HashMap keeps one value per key, so a second put with the same identifier would
        // replace the first provider.
        values[1] = (new HashMap<>());
        ((Map) values[/*beanProviders*/1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                context.getValue("proxykey66"));
        ((Map) values[/*beanProviders*/1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey64"));
        ((Map) values[/*beanProviders*/1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey68"));
        ((Map) values[/*beanProviders*/1]).put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey37"));
        ((Map) values[/*beanProviders*/1]).put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey78"));
        ((Map) values[/*beanProviders*/1]).put("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey104"));
        ((Map) values[/*beanProviders*/1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map) values[/*beanProviders*/1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                context.getValue("proxykey65"));
        ((Map) values[/*beanProviders*/1]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey48"));
        ((Map) values[/*beanProviders*/1]).put("io_quarkus_quartz_runtime_QuartzSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey71"));
        // Slot 2 is the same map as slot 1, so every provider added above reaches the recorder.
        values[2] = (values[1]);
        // A new ArcRecorder is created for this step only after the map is complete.
        values[0] = new ArcRecorder();
        ((ArcRecorder) values[/*recorder*/0]).initRuntimeSupplierBeans((Map) values[/*beanProviders*/2]);
    }

}
