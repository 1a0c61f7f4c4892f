/*
 * Runs the app with pim.auth-method set to ldap and an in-memory directory loaded from
 * stubs/ldap/pim.ldif, and checks that logins are judged by that directory alone.
 */
package org.kie.processmigration;

import static io.restassured.RestAssured.given;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

@QuarkusTest
@TestProfile(LdapLoginTest.LdapProfile.class)
class LdapLoginTest {

    public static class LdapProfile implements QuarkusTestProfile {

        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("pim.auth-method", "ldap");
        }

        @Override
        public List<TestResourceEntry> testResources() {
            // Directory is started only for this profile, and the URL it returns overrides the
            // configured one.
            return List.of(new TestResourceEntry(Directory.class));
        }
    }

    /** The stand-in directory of stubs/ldap, on a free port. */
    public static class Directory implements QuarkusTestResourceLifecycleManager {

        private InMemoryDirectoryServer server;

        @Override
        public Map<String, String> start() {
            try {
                InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=pim,dc=org");
                // Port 0 lets the listener take any free port, which is read back after
                // startListening.
                config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
                server = new InMemoryDirectoryServer(config);
                // The flag true clears the directory before the LDIF entries are added.
                server.importFromLDIF(true, "stubs/ldap/pim.ldif");
                server.startListening();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Points the LDAP realm at the port actually bound.
            return Map.of("quarkus.security.ldap.dir-context.url", "ldap://localhost:" + server.getListenPort());
        }

        @Override
        public void stop() {
            // The flag true closes open client connections as well.
            server.shutDown(true);
        }
    }

    @Test
    void ldapRealmChecksTheDirectory() {
        // Accepted here only because the directory holds admin with this password.
        given().auth().preemptive().basic("admin", "secret").get("/rest/plans").then().statusCode(200);
        given().auth().preemptive().basic("admin", "wrong").get("/rest/plans").then().statusCode(401);
        // users.properties is not asked: its password of admin is refused here
        given().auth().preemptive().basic("admin", "admin").get("/rest/plans").then().statusCode(401);
    }
}
