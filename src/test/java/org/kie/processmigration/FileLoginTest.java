/*
 * Checks that the default file realm lets admin in with password admin on /rest/plans and answers
 * 401 to a wrong password.
 */
package org.kie.processmigration;

import static io.restassured.RestAssured.given;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class FileLoginTest {

    @Test
    void fileRealmChecksUsersProperties() {
        given().auth().preemptive().basic("admin", "admin").get("/rest/plans").then().statusCode(200);
        given().auth().preemptive().basic("admin", "wrong").get("/rest/plans").then().statusCode(401);
    }
}
