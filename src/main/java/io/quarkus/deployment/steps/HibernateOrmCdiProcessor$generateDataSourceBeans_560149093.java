/*
 * Stores two Hibernate ORM suppliers for the name <default>, both from one recorder instance. The
 * session factory supplier goes under proxykey86 and the session supplier under proxykey89.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmCdiProcessor$generateDataSourceBeans_560149093 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[0] = new HibernateOrmRecorder();
        Object recorder = parameters[0];
        // The two suppliers share the recorder but sit under separate keys, so readers must use
        // the matching key for each.
        startupContext.putValue("proxykey86",
                ((HibernateOrmRecorder) recorder).sessionFactorySupplier("<default>"));
        startupContext.putValue("proxykey89",
                ((HibernateOrmRecorder) recorder).sessionSupplier("<default>"));
    }
}
