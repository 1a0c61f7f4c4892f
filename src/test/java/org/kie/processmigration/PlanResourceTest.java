/*
 * Tests the plan REST lifecycle as admin: create, read, list, re-post with an old id, replace,
 * delete, and the 404s for an id that does not exist. Its admin and plan helpers are shared with
 * MigrationResourceTest.
 */
package org.kie.processmigration;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.specification.RequestSpecification;

@QuarkusTest
class PlanResourceTest {

    /**
     * Preemptive basic auth sends the credentials on the first request instead of waiting for a
     * 401 challenge.
     */
    static RequestSpecification admin() {
        return given().auth().preemptive().basic("admin", "admin").contentType(ContentType.JSON);
    }

    /**
     * Plan body from evaluation_1.0 to evaluation_2.0 of process evaluation, with the given node
     * mappings.
     */
    static Map<String, Object> plan(String name, Map<String, String> mappings) {
        return Map.of("name", name, "description", "v1 to v2",
                "source", Map.of("containerId", "evaluation_1.0", "processId", "evaluation"),
                "target", Map.of("containerId", "evaluation_2.0", "processId", "evaluation"),
                "mappings", mappings);
    }

    @Test
    void planLifecycle() {
        // The generated id comes back in the 201 body and is reused by every later call.
        int id = admin().body(plan("evaluation", Map.of("_A1", "_B1"))).post("/rest/plans")
                .then().statusCode(201).body("id", notNullValue()).extract().path("id");

        admin().get("/rest/plans/" + id).then().statusCode(200)
                .body("name", is("evaluation"))
                .body("source.containerId", is("evaluation_1.0"))
                .body("target.containerId", is("evaluation_2.0"))
                .body("mappings._A1", is("_B1"));
        admin().get("/rest/plans").then().statusCode(200).body("id", hasItem(id));

        // a plan read back with its id and posted again is a new plan
        Map<String, Object> copy = new HashMap<>(plan("evaluation copy", Map.of("_A1", "_B1")));
        copy.put("id", id);
        admin().body(copy).post("/rest/plans").then().statusCode(201).body("id", not(is(id)));

        // PUT replaces the mappings as a whole: afterwards _A1 maps to _B2 and _A2 to _B3, and _B1
        // is gone.
        admin().body(plan("evaluation v2", Map.of("_A1", "_B2", "_A2", "_B3"))).put("/rest/plans/" + id)
                .then().statusCode(200).body("id", is(id)).body("name", is("evaluation v2"));
        admin().get("/rest/plans/" + id).then().statusCode(200)
                .body("name", is("evaluation v2"))
                .body("mappings", is(Map.of("_A1", "_B2", "_A2", "_B3")));

        admin().delete("/rest/plans/" + id).then().statusCode(200);
        admin().get("/rest/plans").then().statusCode(200).body("id", not(hasItem(id)));
    }

    @Test
    void unknownPlanAnswers404() {
        // The message body comes from ErrorMapper and holds the NotFoundException text of
        // PlanResource.get.
        admin().get("/rest/plans/999999").then().statusCode(404).body("message", is("Plan not found: 999999"));
        // Update and delete both look the plan up through get first, so they also answer 404.
        admin().body(plan("none", Map.of())).put("/rest/plans/999999").then().statusCode(404);
        admin().delete("/rest/plans/999999").then().statusCode(404);
    }
}
