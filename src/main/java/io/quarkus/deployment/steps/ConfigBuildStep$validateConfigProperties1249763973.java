/*
 * Startup task that describes six configuration properties, each by name, type name, an empty list
 * and a default value, collects them in a set and hands the set to a ConfigRecorder for
 * validation. Nothing is stored in the startup context, so the step's only effect is whatever
 * validateConfigProperties does with the set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigBuildStep$validateConfigProperties1249763973 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ConfigBuildStep.validateConfigProperties");
        // Fifteen slots cover indices 0 through 14: the set sits at 13 and 14, the recorder at 0,
        // and each metadata object in a pair of adjacent slots.
        deploy_0(startupContext, new Object[15]);
    }

    /**
     * Collects the metadata of the injected config properties and validates them.
     */
    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[13] = new HashSet<>();
        List timeoutTypes = Collections.emptyList();
        // Each metadata pairs a property name with a type name and a default kept as text, here 60
        // for an int property; the third argument is an empty list for all six properties.
        parameters[1] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int", timeoutTypes, "60");
        parameters[2] = parameters[1];
        List exceptionStyleTypes = Collections.emptyList();
        parameters[3] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle", "java.lang.String", exceptionStyleTypes, "rootCause");
        parameters[4] = parameters[3];
        List emptyOutcomeTypes = Collections.emptyList();
        parameters[5] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome", "java.lang.String", emptyOutcomeTypes, "UP");
        parameters[6] = parameters[5];
        List rolesClaimTypes = Collections.emptyList();
        parameters[7] = new ConfigRecorder.ConfigValidationMetadata("quarkus.security.roles-claim-name", "java.lang.String", rolesClaimTypes, "groups");
        parameters[8] = parameters[7];
        List authMethodTypes = Collections.emptyList();
        parameters[9] = new ConfigRecorder.ConfigValidationMetadata("pim.auth-method", "java.lang.String", authMethodTypes, "file");
        parameters[10] = parameters[9];
        List propagationTypes = Collections.emptyList();
        parameters[11] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.context.propagation", "boolean", propagationTypes, "false");
        parameters[12] = parameters[11];
        // The set is filled in the order written, but as a HashSet it keeps no order, and any two
        // equal metadata objects would be kept once.
        Object properties = parameters[13];
        Object timeout = parameters[2];
        ((Collection) properties).add(timeout);
        Object exceptionStyle = parameters[4];
        ((Collection) properties).add(exceptionStyle);
        Object emptyOutcome = parameters[6];
        ((Collection) properties).add(emptyOutcome);
        Object rolesClaim = parameters[8];
        ((Collection) properties).add(rolesClaim);
        Object authMethod = parameters[10];
        ((Collection) properties).add(authMethod);
        Object propagation = parameters[12];
        ((Collection) properties).add(propagation);
        parameters[14] = properties;
        // The recorder is created only after the set is complete, and nothing else uses it.
        parameters[0] = new ConfigRecorder();
        Object propertySet = parameters[14];
        ((ConfigRecorder) parameters[0]).validateConfigProperties((Set) propertySet);
    }

}
