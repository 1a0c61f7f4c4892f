/*
 * Runs the app with pim.auth-method set to jdbc, so PimRealmMapper sends logins to the pim_jdbc
 * realm, and checks logins against a user row the test writes itself.
 */
package org.kie.processmigration;

import static io.restassured.RestAssured.given;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.inject.Inject;

import org.junit.jupiter.api.Test;

import io.agroal.api.AgroalDataSource;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

@QuarkusTest
@TestProfile(JdbcLoginTest.JdbcProfile.class)
class JdbcLoginTest {

    public static class JdbcProfile implements QuarkusTestProfile {

        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("pim.auth-method", "jdbc");
        }
    }

    @Inject
    AgroalDataSource dataSource;

    @Test
    void jdbcRealmChecksTheUsersTable() throws SQLException {
        try (Connection connection = dataSource.getConnection()) {
            // MERGE inserts the row or overwrites an existing one with the same key, so a repeated
            // run does not fail on a duplicate.
            connection.createStatement().execute("MERGE INTO users VALUES ('bob', 'secret', 'admin')");
        }
        // bob exists only in the table, so this 200 comes from the JDBC realm.
        given().auth().preemptive().basic("bob", "secret").get("/rest/plans").then().statusCode(200);
        given().auth().preemptive().basic("bob", "wrong").get("/rest/plans").then().statusCode(401);
        // users.properties is not asked: its admin is unknown here
        given().auth().preemptive().basic("admin", "admin").get("/rest/plans").then().statusCode(401);
    }
}
