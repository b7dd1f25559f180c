/*
 * Answers HTTP GET requests with files: a background thread accepts one connection at a time, and
 * serve resolves each request target under myFileDir.
 */
package nanohttpd;

import java.io.*;
import java.net.*;
import java.nio.file.Files;

public class NanoHTTPD {

        /**
         * Read on the accept thread for every request, so it can be set later from another thread.
         */
        volatile File myFileDir;
        ServerSocket ss;

        public NanoHTTPD(int port) throws IOException {
            ss = new ServerSocket(port);
            new Thread(() -> {
                while (!ss.isClosed()) {
                    try (Socket s = ss.accept()) {
                        serve(s);
                    } catch (Exception e) {
                    }
                }
            }).start();
        }

        void serve(Socket s) throws Exception {
            // Takes the second space-separated token of the request line and percent-decodes its
            // path, e.g. /pom%2Exml becomes /pom.xml under myFileDir.
            File f = new File(myFileDir.getAbsolutePath(), new URI(new BufferedReader(new InputStreamReader(s.getInputStream())).readLine().split(" ")[1]).getPath());
            OutputStream out = s.getOutputStream();
            if (f.isFile()) {
                out.write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
                Files.copy(f.toPath(), out);
            } else {
                out.write("HTTP/1.0 404 Not Found\r\n\r\nNot Found".getBytes());
            }
        }

        public static NanoHTTPDThread startServer(int port, boolean daemon) {
            NanoHTTPDThread t = new NanoHTTPDThread(port);
            t.setDaemon(daemon);
            t.start();
            return t;
        }
    }
