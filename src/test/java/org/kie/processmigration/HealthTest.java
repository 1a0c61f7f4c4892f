/*
 * Checks that the health endpoints answer UP without credentials, the overall one listing the
 * database check, while the REST resources answer 401 to anonymous calls.
 */
package org.kie.processmigration;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class HealthTest {

    @Test
    void healthAnswersUpWithoutLogin() {
        given().get("/q/health").then().statusCode(200)
                .body("status", is("UP"))
                .body("checks.name", hasItem("Database connections health check"));
        // Each of the liveness, readiness and startup endpoints must answer UP as well.
        for (String path : new String[] {"/q/health/live", "/q/health/ready", "/q/health/started"}) {
            given().get(path).then().statusCode(200).body("status", is("UP"));
        }
    }

    @Test
    void restNeedsLogin() {
        given().get("/rest/plans").then().statusCode(401);
        given().get("/rest/migrations").then().statusCode(401);
    }
}
