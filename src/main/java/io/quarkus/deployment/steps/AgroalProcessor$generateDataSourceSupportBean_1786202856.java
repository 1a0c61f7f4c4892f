/*
 * Startup task that assembles a DataSourceSupport object field by field and passes it to an
 * AgroalRecorder, storing the returned supplier under proxykey50. Data moves through the
 * parameters array in order: the entry is filled first, put into a map keyed by its name, then the
 * map is attached to the support object, which reaches the recorder last.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        // Seven slots cover indices 0 through 6; some slots, such as 1 and 2, hold the same entry
        // object.
        deploy_0(startupContext, new Object[7]);
    }

    /**
     * Builds the data source support with its single default entry and stores its supplier under its proxy key.
     */
    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[5] = new DataSourceSupport();
        parameters[3] = new HashMap<>();
        parameters[1] = new DataSourceSupport.Entry();
        Object entry = parameters[1];
        ((DataSourceSupport.Entry) entry).dataSourceName = "<default>";
        ((DataSourceSupport.Entry) entry).resolvedDbKind = "h2";
        ((DataSourceSupport.Entry) entry).resolvedDriverClass = "org.h2.Driver";
        ((DataSourceSupport.Entry) entry).isDefault = Boolean.valueOf(true);
        parameters[2] = entry;
        Object entries = parameters[3];
        Object defaultEntry = parameters[2];
        ((Map) entries).put("<default>", defaultEntry);
        parameters[4] = entries;
        Object support = parameters[5];
        ((DataSourceSupport) support).disableSslSupport = Boolean.valueOf(false);
        ((DataSourceSupport) support).mpMetricsPresent = Boolean.valueOf(false);
        Object entryMap = parameters[4];
        ((DataSourceSupport) support).entries = (Map) entryMap;
        parameters[6] = support;
        parameters[0] = new AgroalRecorder();
        Object recordedSupport = parameters[6];
        startupContext.putValue("proxykey50", ((AgroalRecorder) parameters[0]).dataSourceSupportSupplier((DataSourceSupport) recordedSupport));
    }

}
