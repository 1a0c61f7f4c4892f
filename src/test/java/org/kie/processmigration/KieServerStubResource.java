package org.kie.processmigration;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

/**
 * Starts the stand-in KIE Server of stubs/ as its own process, with process instances 1 to 9 in container
 * evaluation_1.0, and points the server ids kieserver (right credentials), wrongpassword and down (nothing listens) at it;
 * stalled names a free port where a test may listen and leave a call unanswered.
 */
public class KieServerStubResource implements QuarkusTestResourceLifecycleManager {

    private Process stub;

    @Override
    public Map<String, String> start() {
        int port = freePort();
        // Launches the stub's source file directly with the current JDK's java, passing the port,
        // the user name and the password.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "stubs/KieServerStub.java", String.valueOf(port), "kieserver", "kieserver1!"));
        for (int id = 1; id <= 9; id++) {
            // One argument per instance, for example 3=evaluation_1.0:evaluation.
            command.add(id + "=evaluation_1.0:evaluation");
        }
        try {
            stub = new ProcessBuilder(command).redirectOutput(new File("target/kie-server-stub.log")).redirectErrorStream(true).start();
            // Polls every 100 ms until a connection succeeds; after about 300 tries, roughly 30
            // seconds, or once the process has exited, startup is given up.
            for (int tries = 0; ; tries++) {
                try (Socket socket = new Socket("localhost", port)) {
                    break;
                } catch (IOException e) {
                    if (tries > 300 || !stub.isAlive()) {
                        throw new IllegalStateException("The stand-in KIE Server did not start", e);
                    }
                    Thread.sleep(100);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        String url = "http://localhost:" + port + "/kie-server/services/rest/server";
        return Map.of("pim.kieservers.kieserver.url", url,
                "pim.kieservers.wrongpassword.url", url,
                "pim.kieservers.wrongpassword.username", "kieserver",
                "pim.kieservers.wrongpassword.password", "wrong",
                "pim.kieservers.down.url", "http://localhost:" + freePort() + "/kie-server/services/rest/server",
                "pim.kieservers.stalled.url", "http://localhost:" + freePort() + "/kie-server/services/rest/server");
    }

    @Override
    public void stop() {
        stub.destroy();
    }

    private static int freePort() {
        // Port 0 lets the system pick an unused port; the socket is closed on return so the caller
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
