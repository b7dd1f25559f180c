/*
 * Runs a NanoHTTPD server on its own thread. If the constructor throws IOException, it exits the
 * process with status -1. Otherwise it sets the file directory and blocks in wait() on itself.
 * Once another thread calls notify on this object while holding its monitor, or the wait is
 * interrupted, it closes the server socket.
 */
package nanohttpd;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

class NanoHTTPDThread extends Thread {

        int port;

        public NanoHTTPDThread(int port) {
            this.port = port;
        }

        public void run() {
            NanoHTTPD nh = null;
            try {
                nh = new NanoHTTPD(port);
            } catch (IOException ioe) {
                System.err.println("NanoHTTPD: Couldn't start server:\n" + ioe);
                // Exiting here is what keeps nh non-null below.
                System.exit(-1);
            }
            nh.myFileDir = new File("");
            // An empty-path File resolves against the working directory, so this prints the
            // current directory.
            System.out.println("NanoHTTPD: Now serving files in port " + port + " from \"" + new File("").getAbsolutePath() + "\"");
            // Block until another thread notifies this one to shut down
            synchronized (this) {
                try {
                    wait();
                } catch (InterruptedException ex) {
                    Logger.getLogger(NanoHTTPDThread.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            try {
                nh.ss.close();
            } catch (IOException ioe) {
            }
            System.out.println("NanoHTTPD: shut down");
        }
    }
