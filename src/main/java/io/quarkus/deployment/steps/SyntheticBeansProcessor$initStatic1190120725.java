/*
 * Collects static-init bean providers into a map keyed by identifier strings naming Hibernate,
 * JPA, Jackson and data-source types, then passes the map to initStaticSupplierBeans. Each value
 * is read from the startup context under its proxykey, so the steps that store those keys must run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        values[1] = (new HashMap<>());
        ((Map) values[/*beanProviders*/1]).put(
                "io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey20"));
        ((Map) values[/*beanProviders*/1]).put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey86"));
        ((Map) values[/*beanProviders*/1]).put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey88"));
        ((Map) values[/*beanProviders*/1]).put(
                "io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey82"));
        ((Map) values[/*beanProviders*/1]).put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey89"));
        ((Map) values[/*beanProviders*/1]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey50"));
        // Slot 2 aliases the map in slot 1, so the recorder receives the six providers put above.
        values[2] = (values[1]);
        values[0] = new ArcRecorder();
        ((ArcRecorder) values[/*recorder*/0]).initStaticSupplierBeans((Map) values[/*beanProviders*/2]);
    }

}
