package org.kie.processmigration.service;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.kie.processmigration.model.MigrationReport;
import org.kie.processmigration.model.Plan;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Client of the KIE Servers named by the settings pim.kieservers.&lt;id&gt;.url, .username and .password.
 */
@ApplicationScoped
public class KieService {

    /**
     * Settings are read as pim.kieservers.<id>.<name>, e.g. pim.kieservers.kieserver.url.
     */
    private static final String PREFIX = "pim.kieservers.";

    private final HttpClient client = HttpClient.newHttpClient();

    @Inject
    ObjectMapper mapper;

    /**
     * The null check keeps a missing id from being looked up as pim.kieservers.null.url.
     */
    public boolean hasKieServer(String kieServerId) {
        return kieServerId != null && setting(kieServerId, "url").isPresent();
    }

    /**
     * Asks the KIE Server to migrate the process instances from the plan's source to its target
     * and answers one report a process instance.
     */
    public List<MigrationReport> migrate(String kieServerId, Plan plan, List<Long> processInstanceIds) throws IOException {
        // Callers check hasKieServer first; an unknown id throws NoSuchElementException here.
        String url = setting(kieServerId, "url").orElseThrow();
        // A missing username or password becomes empty, so Basic credentials are always sent, at
        // least ":".
        String credentials = setting(kieServerId, "username").orElse("") + ":" + setting(kieServerId, "password").orElse("");
        // Ids [1, 100] give "pInstanceId=1&pInstanceId=100&targetContainerId=...". An empty list
        // leaves the query starting with "&".
        String query = processInstanceIds.stream().map(id -> "pInstanceId=" + id).collect(Collectors.joining("&"))
                + "&targetContainerId=" + encode(plan.getTarget().getContainerId())
                + "&targetProcessId=" + encode(plan.getTarget().getProcessId());
        // The source container goes in the path, the target in the query, and the node mappings
        // are the JSON body.
        HttpRequest request = HttpRequest.newBuilder(URI.create(url + "/admin/containers/"
                + encode(plan.getSource().getContainerId()) + "/processes/instances?" + query))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .PUT(HttpRequest.BodyPublishers.ofByteArray(mapper.writeValueAsBytes(plan.getMappings())))
                .build();
        HttpResponse<String> response;
        try {
            response = client.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (IOException e) {
            // The cause text is kept because this message becomes the migration's error message,
            // e.g. "KIE Server down cannot be reached".
            throw new IOException("KIE Server " + kieServerId + " cannot be reached at " + url + ": " + e, e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while calling KIE Server " + kieServerId, e);
        }
        // Any other status fails the whole call without reports, 201 and 204 included; wrong
        // credentials give HTTP 401.
        if (response.statusCode() != 200) {
            throw new IOException("KIE Server " + kieServerId + " refused the migration: HTTP " + response.statusCode());
        }
        List<MigrationReport> reports = new ArrayList<>();
        // A missing report array is iterated as empty, so the answer is an empty list.
        for (JsonNode instance : mapper.readTree(response.body()).path("migration-report-instance")) {
            List<String> logs = new ArrayList<>();
            instance.path("migration-logs").forEach(log -> logs.add(log.asText()));
            // Missing fields read as 0 and false.
            reports.add(new MigrationReport()
                    .setProcessInstanceId(instance.path("migration-process-instance").asLong())
                    .setSuccessful(instance.path("migration-successful").asBoolean())
                    .setStartDate(instant(instance.path("migration-start")))
                    .setEndDate(instant(instance.path("migration-end")))
                    .setLogs(logs));
        }
        return reports;
    }

    private static Optional<String> setting(String kieServerId, String name) {
        Config config = ConfigProvider.getConfig();
        return config.getOptionalValue(PREFIX + kieServerId + "." + name, String.class);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Missing, null or non-text values give null; text must be an ISO-8601 instant or parsing
     * throws.
     */
    private static Instant instant(JsonNode value) {
        return value.isTextual() ? Instant.parse(value.asText()) : null;
    }
}
