package org.kie.processmigration;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.kie.processmigration.PlanResourceTest.admin;
import static org.kie.processmigration.PlanResourceTest.plan;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;

import com.sun.net.httpserver.HttpServer;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.path.json.JsonPath;

@QuarkusTest
@QuarkusTestResource(KieServerStubResource.class)
class MigrationResourceTest {

    @Inject
    Scheduler scheduler;

    int planId;

    @BeforeEach
    void createPlan() {
        planId = admin().body(plan("evaluation", Map.of("_A1", "_B1"))).post("/rest/plans")
                .then().statusCode(201).extract().path("id");
    }

    /**
     * Builds a migration body with no execution, which the service runs synchronously and answers
     * with 201.
     */
    static Map<String, Object> definition(Object planId, String kieServerId, List<Long> ids) {
        return Map.of("planId", planId, "kieServerId", kieServerId, "processInstanceIds", ids);
    }

    @Test
    void syncMigrationReportsEachInstance() {
        // Instance 100 is outside the stub's 1 to 9, so its report fails; one failed report makes
        // the status FAILED while errorMessage stays null, as no exception was thrown.
        int id = admin().body(definition(planId, "kieserver", List.of(1L, 100L))).post("/rest/migrations")
                .then().statusCode(201)
                .body("status", is("FAILED"))
                .body("errorMessage", nullValue())
                .body("startedAt", notNullValue())
                .body("finishedAt", notNullValue())
                .extract().path("id");

        // Reports come back in the order of the requested ids.
        admin().get("/rest/migrations/" + id + "/results").then().statusCode(200)
                .body("processInstanceId", contains(1, 100))
                .body("successful", contains(true, false))
                .body("[0].logs[0]", containsString("migrated from evaluation_1.0:evaluation to evaluation_2.0:evaluation"))
                .body("[1].logs[0]", containsString("does not exist"));
        admin().get("/rest/migrations").then().statusCode(200).body("id", hasItem(id));

        // instance 1 is now in evaluation_2.0: migrating it again from evaluation_1.0 fails, instance 2 succeeds
        admin().body(definition(planId, "kieserver", List.of(2L))).post("/rest/migrations")
                .then().statusCode(201).body("status", is("COMPLETED")).body("reports[0].successful", is(true));
        admin().body(definition(planId, "kieserver", List.of(1L))).post("/rest/migrations")
                .then().statusCode(201).body("status", is("FAILED"))
                .body("reports[0].logs[0]", containsString("is not in container evaluation_1.0"));
    }

    @Test
    void asyncMigrationRunsAndCallsBack() throws Exception {
        CompletableFuture<String> callback = new CompletableFuture<>();
        // Port 0 gives the listener a free port; the callback URL is built from the port actually
        // bound.
        HttpServer listener = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        listener.createContext("/callback", exchange -> {
            callback.complete(new String(exchange.getRequestBody().readAllBytes()));
            // Length -1 sends 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        listener.start();
        try {
            Map<String, Object> definition = Map.of("planId", planId, "kieServerId", "kieserver", "processInstanceIds", List.of(3L),
                    "execution", Map.of("type", "ASYNC", "callbackUrl", "http://localhost:" + listener.getAddress().getPort() + "/callback"));
            // ASYNC answers 202 while the job has not yet run, so the stored status is still
            // CREATED.
            int id = admin().body(definition).post("/rest/migrations")
                    .then().statusCode(202).body("status", is("CREATED")).extract().path("id");

            // Blocks for up to 30 seconds for the job's callback, whose body is the migration as
            // JSON.
            JsonPath called = JsonPath.from(callback.get(30, TimeUnit.SECONDS));
            assertEquals(id, called.getInt("id"));
            assertEquals("COMPLETED", called.getString("status"));
            assertEquals(List.of(3), called.getList("reports.processInstanceId"));
            // The stored migration shows the same outcome as the callback.
            admin().get("/rest/migrations/" + id).then().statusCode(200)
                    .body("status", is("COMPLETED")).body("reports[0].successful", is(true));
        } finally {
            listener.stop(0);
        }
    }

    @Test
    void onlyMigrationsNotStartedCanBeCancelled() throws SchedulerException {
        // A start one hour ahead keeps the job waiting, so the migration is SCHEDULED and can be
        // cancelled.
        Map<String, Object> definition = Map.of("planId", planId, "kieServerId", "kieserver", "processInstanceIds", List.of(4L),
                "execution", Map.of("type", "ASYNC", "scheduledStartTime", Instant.now().plus(1, ChronoUnit.HOURS).toString()));
        int id = admin().body(definition).post("/rest/migrations")
                .then().statusCode(202).body("status", is("SCHEDULED")).extract().path("id");

        admin().delete("/rest/migrations/" + id).then().statusCode(200)
                .body("status", is("CANCELLED")).body("cancelledAt", notNullValue());
        // Cancelling removed the Quartz job, which is keyed by the migration id.
        assertFalse(scheduler.checkExists(JobKey.jobKey(String.valueOf(id))));
        // A second cancel finds CANCELLED and answers 409.
        admin().delete("/rest/migrations/" + id).then().statusCode(409);

        // A synchronous migration has finished on return, so cancelling it answers 409 and leaves
        // it COMPLETED.
        int done = admin().body(definition(planId, "kieserver", List.of(5L))).post("/rest/migrations")
                .then().statusCode(201).extract().path("id");
        admin().delete("/rest/migrations/" + done).then().statusCode(409);
        admin().get("/rest/migrations/" + done).then().body("status", is("COMPLETED"));
    }

    @Test
    void aRunningMigrationCannotBeCancelled() throws Exception {
        URI url = URI.create(ConfigProvider.getConfig().getValue("pim.kieservers.stalled.url", String.class));
        // Listening on the stalled port makes the KIE Server call connect and then wait for an
        // answer that never comes.
        try (ServerSocket stalled = new ServerSocket(url.getPort())) {
            Map<String, Object> definition = Map.of("planId", planId, "kieServerId", "stalled", "processInstanceIds", List.of(8L),
                    "execution", Map.of("type", "ASYNC"));
            int id = admin().body(definition).post("/rest/migrations").then().statusCode(202).extract().path("id");
            // accept returns once the job's call arrives, so the cancel below happens while the
            // job runs; leaving this block closes the call.
            try (Socket call = stalled.accept()) {
                // The migration is still stored as CREATED, but cancel sees the running job and
                // reports STARTED.
                admin().delete("/rest/migrations/" + id).then().statusCode(409).body("message", containsString("is STARTED"));
            }
            // the call is closed unanswered: the migration fails, and stays uncancelled
            String status = null;
            // Polls up to 100 times at 100 ms, about 10 seconds, for the failure to be committed.
            for (int tries = 0; tries < 100 && !"FAILED".equals(status); tries++) {
                Thread.sleep(100);
                status = admin().get("/rest/migrations/" + id).then().extract().path("status");
            }
            assertEquals("FAILED", status);
        }
    }

    @Test
    void unreachableOrRefusingServerFailsTheMigration() {
        // Nothing listens at down's URL, so the call fails before any report exists.
        admin().body(definition(planId, "down", List.of(6L))).post("/rest/migrations")
                .then().statusCode(201).body("status", is("FAILED"))
                .body("errorMessage", containsString("KIE Server down cannot be reached"))
                .body("reports.size()", is(0));
        // wrongpassword reaches the stub with a bad password, which the stub answers with HTTP
        // 401.
        admin().body(definition(planId, "wrongpassword", List.of(6L))).post("/rest/migrations")
                .then().statusCode(201).body("status", is("FAILED"))
                .body("errorMessage", containsString("HTTP 401"));
    }

    @Test
    void unknownPlanServerOrMigrationIsRefused() {
        // Counted first so that the refused submissions can be shown to store nothing.
        int before = admin().get("/rest/migrations").then().extract().path("size()");
        admin().body(definition(999999, "kieserver", List.of(7L))).post("/rest/migrations")
                .then().statusCode(400).body("message", is("Plan not found: 999999"));
        admin().body(definition(planId, "nowhere", List.of(7L))).post("/rest/migrations")
                .then().statusCode(400).body("message", is("KIE Server not found: nowhere"));
        admin().get("/rest/migrations").then().body("size()", is(before));
        // Reading, listing the results of and cancelling an unknown id all answer 404.
        admin().get("/rest/migrations/999999").then().statusCode(404);
        admin().get("/rest/migrations/999999/results").then().statusCode(404);
        admin().delete("/rest/migrations/999999").then().statusCode(404);
    }
}
