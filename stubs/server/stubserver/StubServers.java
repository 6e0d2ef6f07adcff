// Starts the stand-in servers on this machine: the app's server on 127.0.0.1:18080 (the manifest's
// api_server) and the two offer walls' servers on 127.0.0.1:80, which the offer SDKs' own host
// names reach through the JVM's hosts file (-Djdk.net.hosts.file=stubs/server/hosts).
// Data lives in the folder named by -Dstub.data (target/stub-data by default).
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StubServers {

    public static final int APP_PORT = 18080;
    public static final int WALL_PORT = 80;

    public static String appServer() {
        return "http://127.0.0.1:" + APP_PORT + "/bizhuan/";
    }

    /** Starts the servers unless they already run (in this or another process). */
    public static synchronized void ensureStarted() throws Exception {
        File dir = new File(System.getProperty("stub.data", "target/stub-data"));
        try {
            HttpServer app = HttpServer.create(new InetSocketAddress("127.0.0.1", APP_PORT), 0);
            app.createContext("/bizhuan/", new AppServer(dir));
            app.setExecutor(Executors.newCachedThreadPool());
            app.start();
        } catch (BindException alreadyRunning) {
            return;
        }
        HttpServer walls = HttpServer.create(new InetSocketAddress("127.0.0.1", WALL_PORT), 0);
        XiaomaiServer xiaomai = new XiaomaiServer(dir, resource("xiaomai-offers.json"));
        YinggaoServer yinggao = new YinggaoServer(dir, resource("yinggao-offers.json"));
        walls.createContext("/jfq_html/", xiaomai);
        walls.createContext("/jfq2/", xiaomai);
        walls.createContext("/apk/", xiaomai);
        walls.createContext("/adreq/", yinggao);
        walls.setExecutor(Executors.newCachedThreadPool());
        walls.start();
    }

    private static String resource(String name) throws Exception {
        InputStream in = StubServers.class.getResourceAsStream("/" + name);
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("stand-in servers: " + appServer() + " and 127.0.0.1:" + WALL_PORT);
    }
}
