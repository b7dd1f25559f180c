/*
 * Starts the server through startServer on a free port and fetches an existing and a missing path
 * over raw sockets. It then wakes the returned thread and checks that the port stops accepting
 * connections.
 */
package nanohttpd;

import static org.junit.Assert.*;

import java.net.*;
import java.nio.file.*;
import org.junit.Test;

public class NanoHTTPDTest {

    static String get(int port, String path) throws Exception {
        try (Socket s = new Socket("localhost", port)) {
            s.getOutputStream().write(("GET " + path + " HTTP/1.1\r\n\r\n").getBytes());
            // Reads until the server closes the connection.
            return new String(s.getInputStream().readAllBytes());
        }
    }

    @Test(timeout = 10000)
    public void servesFilesOfWorkingDirectory() throws Exception {
        // Binding port 0 yields a free port, which is released again for the server.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        NanoHTTPDThread t = NanoHTTPD.startServer(port, true);
        while (t.getState() != Thread.State.WAITING) Thread.sleep(10);
        new Socket("localhost", port).close();
        assertEquals("HTTP/1.0 200 OK\r\n\r\n" + Files.readString(Path.of("pom.xml")), get(port, "/pom%2Exml"));
        assertTrue(get(port, "/missing").startsWith("HTTP/1.0 404"));
        synchronized (t) {
            t.notify();
        }
        t.join();
        assertThrows(ConnectException.class, () -> new Socket("localhost", port));
    }
}
