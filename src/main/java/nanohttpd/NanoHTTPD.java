package nanohttpd;

import java.io.*;
import java.net.*;
import java.nio.file.Files;

public class NanoHTTPD {

        volatile File myFileDir;

        public NanoHTTPD(int port) throws IOException {
            ServerSocket ss = new ServerSocket(port);
            Thread t = new Thread(() -> {
                while (true) {
                    try (Socket s = ss.accept()) {
                        serve(s);
                    } catch (Exception e) {
                    }
                }
            });
            t.setDaemon(true);
            t.start();
        }

        private void serve(Socket s) throws Exception {
            String line = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
            File f = new File(myFileDir.getAbsolutePath(), new URI(line.split(" ")[1]).getPath());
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
