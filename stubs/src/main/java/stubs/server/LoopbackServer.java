// What both stand-in servers share: an HTTP server on the loopback address whose requests go to
// the subclass's handler, and the data files it reads from its folder under stubs/server/.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LoopbackServer {
    private final String folder;
    private HttpServer server;
    private ExecutorService pool;
    private String base;

    /** Reads its data files from stubs/server/FOLDER/. */
    LoopbackServer(String folder) {
        this.folder = folder;
    }

    /** Reads the data files, before the first request. */
    abstract void load() throws IOException, JSONException;

    /** Answers one request. */
    abstract void handle(HttpExchange ex) throws IOException;

    /** Starts on the loopback address; port 0 takes a free port. Returns the port. */
    public int start(int port) throws IOException {
        try {
            load();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        InetSocketAddress address = server.getAddress();
        base = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
        return address.getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public String getBaseUrl() {
        return base;
    }

    String resource(String name) throws IOException {
        try (InputStream in = LoopbackServer.class.getResourceAsStream("/stubs/server/" + folder + "/" + name)) {
            if (in == null) {
                throw new IOException("missing data file " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }
}
