/*
 * Entry point that calls NanoHTTPD.startServer with port 80 and false.
 */
package nanohttpd;

public class Main {
	public static void main(String[] args) {
			NanoHTTPD.startServer(80, false);
	}
}
