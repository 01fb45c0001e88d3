// Stand-in for the servers the lannomex app calls: the Kaltura API that its served kalturaClient
// posts to (playlist execute, answered in that client's XML form), the getFeed.php feed, the news
// list (signed with md5(vt + secret)), the version check and the web screens' pages. Answers are
// computed from each request and the data files under stubs/server/lannomex/, on loopback only.
// Run: java stubs.server.LannomexServer PORT [VERSION], then start the app with
// -Dlannomex.api.base=http://127.0.0.1:PORT.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LannomexServer extends LoopbackServer {
    /** How far vt may lie from the server's clock: the app signs for five minutes ahead. */
    static final long CLOCK_SLACK = 15 * 60;
    static final DateTimeFormatter FEED_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private String version;
    private Clock clock = Clock.systemUTC();
    private String partnerId;
    private String secret;
    private JSONObject playlists;
    private List<JSONObject> news;
    private List<JSONObject> matches;
    private JSONObject pages;

    /** Serves the version in app.json. */
    public LannomexServer() {
        super("lannomex");
    }

    /** Serves the given version to the version check. */
    public LannomexServer(String version) {
        super("lannomex");
        this.version = version;
    }

    public static void main(String[] args) throws IOException {
        LannomexServer server = new LannomexServer(args.length > 1 ? args[1] : null);
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("lannomex stand-in at " + server.getBaseUrl());
    }

    /** The clock the news list's vt is checked against; a device's clock can be wrong against it. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    @Override
    void load() throws IOException, JSONException {
        JSONObject app = new JSONObject(resource("app.json"));
        if (version == null) {
            version = app.getString("version");
        }
        partnerId = String.valueOf(app.getLong("partner_id"));
        secret = app.getString("news_secret");
        playlists = new JSONObject(resource("playlists.json"));
        news = list(new JSONArray(resource("news.json")));
        matches = list(new JSONArray(resource("matches.json")));
        pages = new JSONObject(resource("pages.json"));
    }

    // ---- HTTP ----

    @Override
    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (body.startsWith("{")) {
                    JSONObject json = new JSONObject(body);
                    for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, json.get(key).toString());
                    }
                } else {
                    params.putAll(params(body));
                }
            }
            if (path.startsWith("/api_v3/")) {
                // The client names the call in the path (/api_v3/service/S/action/A) or the query.
                String[] parts = path.split("/");
                for (int i = 2; i + 1 < parts.length; i += 2) {
                    params.put(parts[i], parts[i + 1]);
                }
                send(ex, 200, "text/xml", kaltura(params));
            } else if (path.equals("/getFeed.php")) {
                feed(ex, params);
            } else if (path.equals("/") && params.containsKey("json")) {
                send(ex, 200, "application/json", news(params).toString());
            } else if (path.startsWith("/EuroGetVersion/")) {
                send(ex, 200, "application/json", new JSONObject().put("code", 200).put("message", "OK")
                        .put("result", new JSONObject().put("version", version)).toString());
            } else if (path.startsWith("/news/")) {
                article(ex, path.substring("/news/".length()));
            } else {
                page(ex, path.substring(1));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- Kaltura API ----

    /** The API's answer: the result, or an error in the same envelope, as the client's XML parser reads it. */
    private String kaltura(Map<String, String> params) throws JSONException {
        String result;
        String service = params.get("service");
        String action = params.get("action");
        String id = params.get("id");
        if (!partnerId.equals(params.get("partnerId"))) {
            result = error("INVALID_PARTNER_ID", "Invalid partner id \"" + params.get("partnerId") + "\"");
        } else if (!"playlist".equals(service) || !"execute".equals(action)) {
            result = error("SERVICE_FORBIDDEN", "The access to service [" + service + "->" + action + "] is forbidden");
        } else if (id == null || !playlists.has(id)) {
            result = error("ENTRY_ID_NOT_FOUND", "Entry id \"" + id + "\" not found");
        } else {
            StringBuilder items = new StringBuilder();
            JSONArray entries = playlists.getJSONArray(id);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject e = entries.getJSONObject(i);
                // Each KalturaMediaEntry here carries only these six fields, while the Kaltura API
                // returns many more per entry, such as duration and thumbnail URL.
                items.append("<item><objectType>KalturaMediaEntry</objectType>")
                        .append(tag("id", e.getString("id"))).append(tag("name", e.getString("name")))
                        .append(tag("description", e.getString("description")))
                        .append(tag("partnerId", partnerId)).append(tag("type", String.valueOf(e.getInt("type"))))
                        .append(tag("createdAt", String.valueOf(e.getLong("createdAt"))))
                        .append("</item>");
            }
            result = items.toString();
        }
        // The executionTime is always 0.001 in this stub, whereas the Kaltura API reports the time
        // the call actually took.
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><xml><result>" + result
                + "</result><executionTime>0.001</executionTime></xml>";
    }

    private static String error(String code, String message) {
        return "<error><objectType>KalturaAPIException</objectType>" + tag("code", code) + tag("message", message)
                + "<args></args></error>";
    }

    private static String tag(String name, String text) {
        return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</" + name + ">";
    }

    // ---- getFeed.php: the same playlists as JSON in the app's Feed shape ----

    private void feed(HttpExchange ex, Map<String, String> params) throws IOException, JSONException {
        String feedId = params.get("feedId");
        if (!partnerId.equals(params.get("partnerId"))) {
            send(ex, 403, "application/json", new JSONObject().put("error", "unknown partnerId").toString());
            return;
        }
        if (feedId == null || !playlists.has(feedId)) {
            send(ex, 404, "application/json", new JSONObject().put("error", "unknown feedId " + feedId).toString());
            return;
        }
        JSONArray items = new JSONArray();
        JSONArray entries = playlists.getJSONArray(feedId);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            items.put(new JSONObject().put("entryId", e.getString("id")).put("title", e.getString("name"))
                    .put("name", e.getString("name")).put("description", e.getString("description"))
                    .put("itemContent", new JSONArray().put(new JSONObject().put("width", 640).put("height", 360)
                            .put("format", e.getInt("type") == 7 ? "LIVE_STREAM" : "MEDIA_CLIP")
                            .put("createdAt", FEED_DATE.format(Instant.ofEpochSecond(e.getLong("createdAt"))))
                            .put("flavorAssetId", e.getString("id")))));
        }
        send(ex, 200, "application/json", new JSONObject().put("channel", new JSONObject().put("items", items)).toString());
    }

    // ---- news ----

    /**
     * The newest posts, count of them; "01" when vt lies outside the server's clock window, an error
     * when vsig is not md5(vt + secret).
     */
    private JSONObject news(Map<String, String> params) throws JSONException {
        String vt = params.getOrDefault("vt", "");
        if (!md5(vt + secret).equals(params.get("vsig"))) {
            return new JSONObject().put("status", "error").put("error", "bad signature");
        }
        if (!"get_recent_posts".equals(params.get("json"))) {
            return new JSONObject().put("status", "error").put("error", "unknown method " + params.get("json"));
        }
        long now = clock.instant().getEpochSecond();
        long time;
        try {
            time = Long.parseLong(vt);
        } catch (NumberFormatException e) {
            time = Long.MIN_VALUE;
        }
        if (time < now || time > now + CLOCK_SLACK) {
            return new JSONObject().put("status", "01").put("error", "time out of range");
        }
        int count = Math.max(1, Integer.parseInt(params.getOrDefault("count", "10")));
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        List<JSONObject> newest = new ArrayList<>(news);
        newest.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
        JSONArray posts = new JSONArray();
        for (int i = (page - 1) * count; i < Math.min(newest.size(), page * count); i++) {
            JSONObject p = newest.get(i);
            posts.put(new JSONObject().put("id", p.getLong("id")).put("title", p.getString("title"))
                    .put("content", p.getString("content")).put("url", getBaseUrl() + "/news/" + p.getLong("id")));
        }
        return new JSONObject().put("status", "ok").put("count", posts.length())
                .put("count_total", newest.size()).put("pages", (newest.size() + count - 1) / count).put("posts", posts);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void article(HttpExchange ex, String id) throws IOException, JSONException {
        for (JSONObject p : news) {
            if (String.valueOf(p.getLong("id")).equals(id)) {
                send(ex, 200, "text/html", html(p.getString("title"), "<p>" + escape(p.getString("content")) + "</p>"));
                return;
            }
        }
        send(ex, 404, "text/html", html("Not found", "<p>No article " + escape(id) + ".</p>"));
    }

    // ---- web screens ----

    /** scores and fixtures list the played and coming matches, standings is computed from the scores. */
    private void page(HttpExchange ex, String name) throws IOException, JSONException {
        StringBuilder body = new StringBuilder();
        if (name.equals("scores") || name.equals("fixtures")) {
            boolean played = name.equals("scores");
            body.append("<table>");
            for (JSONObject m : matches) {
                if (m.isNull("score") != played) {
                    body.append("<tr><td>").append(m.getString("date")).append("</td><td>")
                            .append(escape(m.getString("home"))).append("</td><td>")
                            .append(played ? m.getString("score") : "-").append("</td><td>")
                            .append(escape(m.getString("away"))).append("</td></tr>");
                }
            }
            send(ex, 200, "text/html", html(played ? "Scores" : "Fixtures", body.append("</table>").toString()));
        } else if (name.equals("standings")) {
            send(ex, 200, "text/html", html("Standings", standings()));
        } else if (pages.has(name)) {
            JSONObject p = pages.getJSONObject(name);
            send(ex, 200, "text/html", html(p.getString("title"), "<p>" + escape(p.getString("text")) + "</p>"));
        } else {
            send(ex, 404, "text/html", html("Not found", "<p>No page /" + escape(name) + ".</p>"));
        }
    }

    /** Each group's table: played, won, drawn, lost, goals for and against, points (3 a win, 1 a draw). */
    private String standings() throws JSONException {
        Map<String, Map<String, int[]>> groups = new java.util.TreeMap<>();
        for (JSONObject m : matches) {
            Map<String, int[]> group = groups.computeIfAbsent(m.getString("group"), g -> new LinkedHashMap<>());
            int[] home = group.computeIfAbsent(m.getString("home"), t -> new int[7]);
            int[] away = group.computeIfAbsent(m.getString("away"), t -> new int[7]);
            if (!m.isNull("score")) {
                String[] goals = m.getString("score").split("-");
                record(home, Integer.parseInt(goals[0]), Integer.parseInt(goals[1]));
                record(away, Integer.parseInt(goals[1]), Integer.parseInt(goals[0]));
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Map<String, int[]>> group : groups.entrySet()) {
            List<Map.Entry<String, int[]>> rows = new ArrayList<>(group.getValue().entrySet());
            rows.sort((a, b) -> a.getValue()[6] != b.getValue()[6] ? b.getValue()[6] - a.getValue()[6]
                    : (b.getValue()[4] - b.getValue()[5]) - (a.getValue()[4] - a.getValue()[5]));
            body.append("<h2>Group ").append(group.getKey()).append("</h2><table>");
            for (Map.Entry<String, int[]> row : rows) {
                body.append("<tr><td>").append(escape(row.getKey())).append("</td>");
                for (int v : row.getValue()) {
                    body.append("<td>").append(v).append("</td>");
                }
                body.append("</tr>");
            }
            body.append("</table>");
        }
        return body.toString();
    }

    private static void record(int[] row, int scored, int conceded) {
        row[0]++;
        row[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        row[4] += scored;
        row[5] += conceded;
        row[6] += scored > conceded ? 3 : scored == conceded ? 1 : 0;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
