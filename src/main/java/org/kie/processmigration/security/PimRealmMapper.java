package org.kie.processmigration.security;

import java.security.Principal;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.wildfly.security.auth.server.RealmMapper;
import org.wildfly.security.evidence.Evidence;

import io.quarkus.arc.Unremovable;

/**
 * Sends every login to the realm that pim.auth-method names: pim_file, pim_ldap or pim_jdbc.
 * The Elytron recorder looks this bean up when it builds the security domain.
 */
@ApplicationScoped
@Unremovable
public class PimRealmMapper implements RealmMapper {

    @ConfigProperty(name = "pim.auth-method", defaultValue = "file")
    String authMethod;

    @Override
    public String getRealmMapping(Principal principal, Evidence evidence) {
        return "pim_" + authMethod;
    }
}
