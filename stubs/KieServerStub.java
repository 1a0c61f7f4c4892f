/*
 * Stand-in KIE Server for the Process Instance Migration service: the real KIE Server is a host that is not here.
 * JDK only. It keeps process instances in memory and speaks the one call that the service makes:
 *   PUT {base}/admin/containers/{containerId}/processes/instances?pInstanceId=..&targetContainerId=..&targetProcessId=..
 * with HTTP Basic authentication (wrong credentials answer 401).
 *
 * Start: java stubs/KieServerStub.java PORT USER PASSWORD ID=CONTAINER:PROCESS...
 * e.g.   java stubs/KieServerStub.java 8180 kieserver kieserver1! 1=evaluation_1.0:evaluation 2=evaluation_1.0:evaluation
 * Its base URL is then http://localhost:PORT/kie-server/services/rest/server
 */

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class KieServerStub {

    private static final String BASE = "/kie-server/services/rest/server";

    /** Where each active process instance is: its container and process ids. */
    private static final Map<Long, String[]> INSTANCES = new ConcurrentHashMap<>();

    private static String authorization;

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("Usage: java stubs/KieServerStub.java PORT USER PASSWORD ID=CONTAINER:PROCESS...");
            System.exit(2);
        }
        authorization = "Basic " + Base64.getEncoder().encodeToString((args[1] + ":" + args[2]).getBytes(StandardCharsets.UTF_8));
        for (int i = 3; i < args.length; i++) {
            String[] instance = args[i].split("=", 2);
            int colon = instance[1].lastIndexOf(':');
            INSTANCES.put(Long.valueOf(instance[0]), new String[] {instance[1].substring(0, colon), instance[1].substring(colon + 1)});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext(BASE + "/admin/containers/", KieServerStub::handle);
        server.start();
        System.out.println("Stand-in KIE Server listening on http://localhost:" + args[0] + BASE + " with " + INSTANCES.size() + " process instances");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange; InputStream body = exchange.getRequestBody()) {
            // The request body is read and then discarded, so any node mapping sent with the
            // migration has no effect in this stub, whereas the real KIE Server applies such a
            // mapping when it migrates the instances.
            body.readAllBytes();
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "{\"message\":\"Unauthorized\"}");
                return;
            }
            String[] path = exchange.getRequestURI().getPath().substring((BASE + "/admin/containers/").length()).split("/");
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            if (!"PUT".equals(exchange.getRequestMethod()) || path.length != 3 || !"processes".equals(path[1])
                    || !"instances".equals(path[2]) || !query.containsKey("targetContainerId") || !query.containsKey("targetProcessId")) {
                send(exchange, 404, "{\"message\":\"Not found\"}");
                return;
            }
            send(exchange, 200, migrate(path[0], query.get("pInstanceId"), query.get("targetContainerId").get(0),
                    query.get("targetProcessId").get(0)));
        }
    }

    private static synchronized String migrate(String containerId, List<String> ids, String targetContainerId, String targetProcessId) {
        List<String> reports = new ArrayList<>();
        for (String id : ids == null ? List.<String>of() : ids) {
            Instant start = Instant.now();
            String[] where = INSTANCES.get(Long.valueOf(id));
            String log;
            boolean successful = false;
            if (where == null) {
                log = "Process instance " + id + " does not exist or is not active";
            } else if (!where[0].equals(containerId)) {
                log = "Process instance " + id + " is not in container " + containerId + " but in " + where[0];
            } else {
                log = "Process instance " + id + " migrated from " + where[0] + ":" + where[1] + " to " + targetContainerId + ":" + targetProcessId;
                INSTANCES.put(Long.valueOf(id), new String[] {targetContainerId, targetProcessId});
                successful = true;
            }
            System.out.println(log);
            reports.add("{\"migration-process-instance\":" + id + ",\"migration-successful\":" + successful
                    + ",\"migration-start\":\"" + start + "\",\"migration-end\":\"" + Instant.now()
                    + "\",\"migration-logs\":[\"" + log.replace("\\", "\\\\").replace("\"", "\\\"") + "\"]}");
        }
        return "{\"migration-report-instance\":[" + String.join(",", reports) + "]}";
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new ConcurrentHashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), name -> new ArrayList<>())
                    .add(nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
