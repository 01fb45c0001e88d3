// Stand-in for the servers the euro app calls (its API at api.media-service.example and
// api.broadcaster.example, the push and member services at push.service.example, and the HLS
// streams): answers every endpoint the app's services name, from the data files under
// stubs/server/euro/, on loopback only. Run: java stubs.server.EuroApiServer PORT [VERSION] (VERSION:
// the one the version check serves, default app.json's), then start the app with
// -Deuro.api.base=http://127.0.0.1:PORT.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class EuroApiServer extends LoopbackServer {
    static final int PAGE_SIZE = 4;
    static final ZoneId ZONE = ZoneId.of("Asia/Ho_Chi_Minh");
    static final String API = "/euro2016";
    static final String PREMIUM_MESSAGE = "Nội dung dành cho thuê bao. Vui lòng đăng ký để xem.";
    static final int[][] VARIANTS = {{256, 144, 300000}, {640, 360, 800000}, {854, 480, 1400000},
            {1280, 720, 2800000}, {1920, 1080, 5000000}};

    private long version;
    private List<JSONObject> banners, channels, videos, playlists, news, apps;
    private final List<JSONObject> marks = new ArrayList<>();
    private long nextMarkId = 1;
    private final Map<String, JSONObject> devices = new HashMap<>();
    private final Map<String, JSONObject> members = new HashMap<>();

    /** An answer other than 200: the code, its message and, for 9999, the empty link list. */
    static class ApiError extends Exception {
        final long code;
        final Object result;

        ApiError(long code, String message, Object result) {
            super(message);
            this.code = code;
            this.result = result;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "Không tìm thấy " + what, null);
    }

    static ApiError badRequest(String why) {
        return new ApiError(400, "Yêu cầu không hợp lệ: " + why, null);
    }

    /** Serves the version in app.json. */
    public EuroApiServer() {
        super("euro");
    }

    /** Serves the given version to the version check. */
    public EuroApiServer(long version) {
        super("euro");
        this.version = version;
    }

    public static void main(String[] args) throws IOException {
        EuroApiServer server = args.length > 1 ? new EuroApiServer(Long.parseLong(args[1])) : new EuroApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("euro API stand-in at " + server.getBaseUrl());
    }

    // ---- data ----

    @Override
    void load() throws IOException, JSONException {
        if (version == 0) {
            version = new JSONObject(resource("app.json")).getLong("version");
        }
        JSONObject channelFile = new JSONObject(resource("channels.json"));
        banners = list(channelFile.getJSONArray("banners"));
        channels = list(channelFile.getJSONArray("channels"));
        videos = list(new JSONArray(resource("videos.json")));
        playlists = list(new JSONArray(resource("playlists.json")));
        news = list(new JSONArray(resource("news.json")));
        apps = list(new JSONArray(resource("apps.json")));
    }

    private String url(String path) {
        return getBaseUrl() + path;
    }

    private JSONObject find(List<JSONObject> items, String key, long id, String what) throws Exception {
        for (JSONObject item : items) {
            if (item.getLong(key) == id) {
                return item;
            }
        }
        throw notFound(what + " " + id);
    }

    private JSONObject video(long id) throws Exception {
        return find(videos, "vod_id", id, "video");
    }

    private JSONObject channel(long id) throws Exception {
        return find(channels, "channel_id", id, "kênh");
    }

    /** A programme id is yyyymmdd * 1000 + channel * 10 + slot, so every day's guide has its own ids. */
    private JSONObject programme(long id) throws Exception {
        int slot = (int) (id % 10);
        long channelId = (id / 10) % 100;
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(id / 1000), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            throw notFound("chương trình " + id);
        }
        JSONObject channel = channel(channelId);
        JSONArray slots = channel.getJSONArray("programmes");
        if (slot >= slots.length()) {
            throw notFound("chương trình " + id);
        }
        return programme(channel, day, slot);
    }

    private JSONObject programme(JSONObject channel, LocalDate day, int slot) throws Exception {
        JSONObject p = channel.getJSONArray("programmes").getJSONObject(slot);
        long start = day.atTime(LocalTime.parse(p.getString("start"))).atZone(ZONE).toInstant().toEpochMilli();
        long id = Long.parseLong(day.format(DateTimeFormatter.BASIC_ISO_DATE)) * 1000
                + channel.getLong("channel_id") * 10 + slot;
        return new JSONObject().put("epj_id", id).put("epj_title", p.getString("title"))
                .put("epj_detail", p.getString("detail")).put("epj_start_time", start)
                .put("channel_id", channel.getLong("channel_id"));
    }

    private List<JSONObject> guide(JSONObject channel, LocalDate day) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int slot = 0; slot < channel.getJSONArray("programmes").length(); slot++) {
            out.add(programme(channel, day, slot));
        }
        out.sort(Comparator.comparingLong(p -> p.optLong("epj_start_time")));
        return out;
    }

    /** The object an id names for a content type: 1 a channel, 2 a programme, 3 a video. */
    private JSONObject content(long type, long id) throws Exception {
        if (type == 1) {
            return channel(id);
        } else if (type == 2) {
            return programme(id);
        } else if (type == 3) {
            return video(id);
        }
        throw badRequest("contenttype " + type);
    }

    /** A mark or a like names an object by id alone: a video, else a programme, else a channel. */
    private JSONObject anyObject(long id) throws Exception {
        for (JSONObject v : videos) {
            if (v.getLong("vod_id") == id) {
                return v;
            }
        }
        try {
            return programme(id);
        } catch (ApiError e) {
            return channel(id);
        }
    }

    private String title(JSONObject o) throws Exception {
        return o.has("vod_title") ? o.getString("vod_title")
                : o.has("epj_title") ? o.getString("epj_title") : o.getString("channel_name");
    }

    private String detail(JSONObject o) throws Exception {
        return o.has("vod_detail") ? o.getString("vod_detail")
                : o.has("epj_detail") ? o.getString("epj_detail") : o.getString("channel_name");
    }

    private String image(JSONObject o) throws Exception {
        if (o.has("vod_image")) {
            return url(o.getString("vod_image"));
        }
        JSONObject channel = o.has("channel_thumb") ? o : channel(o.getLong("channel_id"));
        return url(channel.getString("channel_thumb"));
    }

    private boolean premium(JSONObject o) throws Exception {
        if (o.has("premium")) {
            return o.getBoolean("premium");
        }
        return channel(o.getLong("channel_id")).getBoolean("premium");
    }

    private static String kind(long type) {
        return type == 1 ? "live" : type == 2 ? "ts" : "vod";
    }

    private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws Exception {
        for (String key : keys) {
            to.put(key, from.get(key));
        }
        return to;
    }

    private JSONObject vodItem(JSONObject v) throws Exception {
        JSONObject c = channel(v.getLong("channel_id"));
        return copy(v, new JSONObject(), "vod_id", "vod_title", "vod_like", "vod_view", "vod_share", "premium",
                "vod_update", "channel_id").put("vod_image", url(v.getString("vod_image")))
                .put("channel_name", c.getString("channel_name")).put("channel_logo", url(c.getString("channel_logo")));
    }

    private JSONArray vodItems(List<JSONObject> vs) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject v : vs) {
            out.put(vodItem(v));
        }
        return out;
    }

    private static <T> List<T> page(List<T> items, long page) {
        int from = (int) Math.min(items.size(), (page - 1) * PAGE_SIZE);
        return items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> vs) {
        List<JSONObject> out = new ArrayList<>(vs);
        out.sort(Comparator.comparingLong((JSONObject v) -> v.optLong("vod_update")).reversed());
        return out;
    }

    /** Lower case without accents, so "bong da" finds "Bóng đá". */
    static String fold(String s) {
        String d = Normalizer.normalize(s.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD);
        return d.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---- request values: each must be there with the type the app's DataField declares ----

    static long num(JSONObject body, String key) throws Exception {
        Object v = body.opt(key);
        if (!(v instanceof Number)) {
            throw badRequest(key + " phải là số");
        }
        return ((Number) v).longValue();
    }

    static String text(JSONObject body, String key) throws Exception {
        Object v = body.opt(key);
        if (!(v instanceof String)) {
            throw badRequest(key + " phải là chuỗi");
        }
        return (String) v;
    }

    static long pageOf(JSONObject body) throws Exception {
        long page = num(body, "page");
        if (page < 1) {
            throw badRequest("page " + page);
        }
        return page;
    }

    // ---- HTTP ----

    @Override
    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/hls/")) {
                hls(ex, path);
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject reply;
                if (path.startsWith("/PushService/rest/")) {
                    reply = push(path.substring(path.lastIndexOf('/') + 1), text);
                } else if (path.startsWith(API + "/api/")) {
                    reply = api(path.substring(API.length()), text);
                } else {
                    reply = null;
                }
                if (reply == null) {
                    send(ex, 404, "text/plain", ("no such call " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** The app's envelope: code, message and result; the body must name the call it was sent to. */
    private JSONObject api(String path, String text) throws Exception {
        Object result;
        try {
            JSONObject body;
            try {
                body = new JSONObject(text);
            } catch (JSONException e) {
                throw badRequest("JSON");
            }
            if (!path.equals(body.opt("path"))) {
                throw badRequest("path " + body.opt("path"));
            }
            synchronized (this) {
                result = call(path.substring(path.lastIndexOf('/') + 1), body);
            }
            if (result == null) {
                return null;
            }
        } catch (ApiError e) {
            return new JSONObject().put("code", e.code).put("message", e.getMessage())
                    .put("result", e.result == null ? JSONObject.NULL : e.result);
        }
        return new JSONObject().put("code", 200).put("message", "OK").put("result", result);
    }

    private Object call(String name, JSONObject b) throws Exception {
        switch (name) {
            case "VgoGetVersion":
                return new JSONObject().put("version", version);
            case "VgoGetContentInfo":
                return contentInfo(num(b, "contenttype"), num(b, "contentid"));
            case "VgoGetStreamUrl":
                num(b, "acc_type");
                return streamUrl(num(b, "contenttype"), num(b, "contentid"));
            case "GetInfoObject":
                return shareInfo(num(b, "contenttype"), num(b, "contentid"));
            case "VgoGetVodHomepage":
                return vodItems(page(newestFirst(videos), pageOf(b)));
            case "VgoGetNews":
                return news(text(b, "key"), pageOf(b));
            case "VgoGetRelatedVod":
                text(b, "vod_type");
                return related(num(b, "vod_id"), pageOf(b));
            case "VgoVodPlaylistDetail":
                return playlistDetail(num(b, "playlist_id"), pageOf(b));
            case "VgoSearchVod":
                return search(text(b, "key"), num(b, "id_content"), pageOf(b));
            case "VgoUpdateMark":
                return updateMark(num(b, "type_action"), num(b, "obj_id"), b.opt("obj_name"), num(b, "obj_type"));
            case "VgoGetMarkList":
                num(b, "acc_type");
                return markList(pageOf(b));
            case "VgoGetApps":
                return appList();
            case "VgoGetChannels":
                return channelList();
            case "VgoGetChannelDetail":
                return channelDetail(num(b, "vod_channel_id"), num(b, "sortBy"), pageOf(b));
            case "VgoGetChannelPlaylists":
                return channelPlaylists(num(b, "channel_id"), pageOf(b));
            case "VgoActivityRecord":
                return activity(num(b, "type_action"), num(b, "obj_type"), num(b, "obj_id"));
            case "VgoGetEpg":
                return epg(num(b, "channel_id"), text(b, "today"));
            default:
                return null;
        }
    }

    // ---- the calls ----

    private JSONObject contentInfo(long type, long id) throws Exception {
        JSONObject o = content(type, id);
        JSONObject info = new JSONObject().put("vod_title", title(o)).put("vod_name", title(o))
                .put("rlt_type", type == 1 ? "live" : type == 2 ? "epg" : "vod");
        return copy(o, info.put("vod_like", 0).put("vod_view", 0).put("vod_share", 0),
                o.has("vod_like") ? new String[]{"vod_like", "vod_view", "vod_share"} : new String[0]);
    }

    private JSONArray streamUrl(long type, long id) throws Exception {
        JSONObject o = content(type, id);
        if (premium(o)) {
            throw new ApiError(9999, PREMIUM_MESSAGE, new JSONArray());
        }
        return new JSONArray().put(url("/hls/" + kind(type) + "/" + id + "/master.m3u8"));
    }

    private JSONArray shareInfo(long type, long id) throws Exception {
        JSONObject o = content(type, id);
        return new JSONArray().put(new JSONObject().put("vod_id", id).put("vod_title", title(o))
                .put("vod_name", title(o)).put("vod_image", image(o)).put("vod_des", detail(o))
                .put("vod_link", url("/" + kind(type) + "/" + id)));
    }

    private JSONArray news(String tab, long page) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject n : news) {
            if (n.getString("tab").equals(tab)) {
                items.add(video(n.getLong("vod_id")));
            }
        }
        return vodItems(page(items, page));
    }

    private JSONArray related(long vodId, long page) throws Exception {
        JSONObject v = video(vodId);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject other : newestFirst(videos)) {
            if (other != v && other.getLong("channel_id") == v.getLong("channel_id")) {
                items.add(other);
            }
        }
        return vodItems(page(items, page));
    }

    private List<JSONObject> playlistVideos(long playlistId) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject v : newestFirst(videos)) {
            if (v.getLong("playlist_id") == playlistId) {
                items.add(v);
            }
        }
        return items;
    }

    private JSONArray playlistDetail(long playlistId, long page) throws Exception {
        JSONObject p = find(playlists, "playlist_id", playlistId, "playlist");
        JSONArray out = new JSONArray();
        for (JSONObject v : page(playlistVideos(playlistId), page)) {
            out.put(copy(p, vodItem(v), "playlist_id", "playlist_name")
                    .put("playlist_logo", url(p.getString("playlist_avatar"))));
        }
        return out;
    }

    private JSONArray search(String key, long idContent, long page) throws Exception {
        String wanted = fold(key);
        List<JSONObject> hits = new ArrayList<>();
        if (idContent == 2) {
            LocalDate today = LocalDate.now(ZONE);
            for (int day = 0; day < 3; day++) {
                for (JSONObject c : channels) {
                    for (JSONObject p : guide(c, today.plusDays(day))) {
                        if (fold(p.getString("epj_title") + " " + p.getString("epj_detail")).contains(wanted)) {
                            hits.add(new JSONObject().put("vod_id", p.getLong("epj_id"))
                                    .put("vod_title", p.getString("epj_title")).put("vod_detail", p.getString("epj_detail"))
                                    .put("vod_image", url(c.getString("channel_thumb"))).put("rlt_type", "epg")
                                    .put("vod_like", 0).put("vod_view", 0).put("vod_share", 0));
                        }
                    }
                }
            }
        } else if (idContent == 3) {
            for (JSONObject v : newestFirst(videos)) {
                if (fold(v.getString("vod_title") + " " + v.getString("vod_detail")).contains(wanted)) {
                    hits.add(copy(v, new JSONObject(), "vod_id", "vod_title", "vod_detail", "vod_like", "vod_view",
                            "vod_share").put("vod_image", url(v.getString("vod_image"))).put("rlt_type", "vod"));
                }
            }
        } else {
            throw badRequest("id_content " + idContent);
        }
        return new JSONArray(page(hits, page));
    }

    /** Action 1 adds a mark on an object, 2 removes it. */
    private Object updateMark(long action, long objId, Object objName, long objType) throws Exception {
        JSONObject existing = null;
        for (JSONObject m : marks) {
            if (m.getLong("object_id") == objId) {
                existing = m;
            }
        }
        if (action == 1) {
            JSONObject o = anyObject(objId);
            if (existing == null) {
                JSONObject mark = new JSONObject().put("mark_id", nextMarkId++).put("mark_acc", 1)
                        .put("mark_acctype", 3).put("object_id", objId).put("object_type", objType)
                        .put("object_name", objName instanceof String ? objName : title(o))
                        .put("object_image", image(o)).put("created_at", System.currentTimeMillis());
                marks.add(0, copy(o, mark.put("vod_like", 0).put("vod_view", 0).put("vod_share", 0),
                        o.has("vod_like") ? new String[]{"vod_like", "vod_view", "vod_share"} : new String[0]));
            }
        } else if (action == 2) {
            if (existing == null) {
                throw notFound("mục " + objId + " trong kho");
            }
            marks.remove(existing);
        } else {
            throw badRequest("type_action " + action);
        }
        return JSONObject.NULL;
    }

    private JSONArray markList(long page) {
        return new JSONArray(page(marks, page));
    }

    private JSONArray appList() throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject a : apps) {
            out.put(copy(a, new JSONObject(), "app_id", "app_url").put("app_image", url(a.getString("app_image"))));
        }
        return out;
    }

    private JSONObject channelList() throws Exception {
        JSONArray bannerOut = new JSONArray();
        for (JSONObject b : banners) {
            bannerOut.put(copy(b, new JSONObject(), "slider_id").put("slider_link", url(b.getString("slider_link")))
                    .put("slider_image_link", url(b.getString("slider_image_link"))));
        }
        JSONArray channelOut = new JSONArray();
        for (JSONObject c : channels) {
            channelOut.put(copy(c, new JSONObject(), "channel_id", "channel_name")
                    .put("channel_logo", url(c.getString("channel_logo"))).put("channel_thumb", url(c.getString("channel_thumb"))));
        }
        return new JSONObject().put("banners", bannerOut).put("channels", channelOut);
    }

    /** sortBy 2 lists the most viewed first; any other value the newest first. */
    private JSONObject channelDetail(long channelId, long sortBy, long page) throws Exception {
        JSONObject c = channel(channelId);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject v : newestFirst(videos)) {
            if (v.getLong("channel_id") == channelId) {
                items.add(v);
            }
        }
        if (sortBy == 2) {
            items.sort(Comparator.comparingLong((JSONObject v) -> v.optLong("vod_view")).reversed());
        }
        JSONObject head = copy(c, new JSONObject(), "channel_id", "channel_name")
                .put("channel_banner", url(c.getString("channel_banner"))).put("channel_logo", url(c.getString("channel_logo")));
        return new JSONObject().put("channel", head).put("vod", vodItems(page(items, page)));
    }

    private JSONArray channelPlaylists(long channelId, long page) throws Exception {
        channel(channelId);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject p : playlists) {
            if (p.getLong("channel_id") == channelId) {
                items.add(p);
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject p : page(items, page)) {
            List<JSONObject> vs = playlistVideos(p.getLong("playlist_id"));
            JSONObject item = copy(p, new JSONObject(), "playlist_id", "playlist_name")
                    .put("playlist_avatar", url(p.getString("playlist_avatar"))).put("vod_count", vs.size());
            out.put(vs.isEmpty() ? item : item.put("vod", vodItem(vs.get(0))));
        }
        return out;
    }

    /** Action 3 is a like: it counts on a video. */
    private Object activity(long action, long objType, long objId) throws Exception {
        JSONObject o = anyObject(objId);
        if (action == 3 && o.has("vod_like")) {
            o.put("vod_like", o.getLong("vod_like") + 1);
        }
        return JSONObject.NULL;
    }

    private JSONArray epg(long channelId, String today) throws Exception {
        LocalDate day;
        try {
            day = LocalDate.parse(today);
        } catch (DateTimeParseException e) {
            throw badRequest("today " + today);
        }
        return new JSONArray(guide(channel(channelId), day));
    }

    // ---- push and member services: their code is a string ----

    private JSONObject push(String name, String text) throws Exception {
        JSONObject body;
        try {
            body = new JSONObject(text);
        } catch (JSONException e) {
            return pushReply("400", "JSON");
        }
        String[] required;
        Map<String, JSONObject> store;
        if (name.equals("registerDevice")) {
            required = new String[]{"uiid", "appId", "registerDeviceToken", "systemTime", "keyAuthen"};
            store = devices;
        } else if (name.equals("register") || name.equals("updateStatusUser")) {
            required = new String[]{"uiid", "systemTime", "keyAuthen"};
            store = members;
        } else {
            return null;
        }
        for (String key : required) {
            if (body.optString(key, "").isEmpty()) {
                return pushReply("400", "missing " + key);
            }
        }
        synchronized (this) {
            if (name.equals("updateStatusUser") && !store.containsKey(body.getString("uiid"))) {
                return pushReply("404", "unknown member " + body.getString("uiid"));
            }
            store.put(body.getString("uiid"), body);
        }
        return pushReply("200", "OK");
    }

    private static JSONObject pushReply(String code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    // ---- HLS streams and images ----

    /** /hls/KIND/ID/master.m3u8, /hls/KIND/ID/HEIGHT.m3u8 and /hls/KIND/ID/HEIGHT/N.ts */
    private void hls(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        try {
            long type = parts[1].equals("live") ? 1 : parts[1].equals("ts") ? 2 : parts[1].equals("vod") ? 3 : 0;
            JSONObject o;
            synchronized (this) {
                o = content(type, Long.parseLong(parts[2]));
            }
            String mpegurl = "application/vnd.apple.mpegurl";
            if (parts.length == 4 && parts[3].equals("master.m3u8")) {
                StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
                for (int[] v : variants(o)) {
                    m.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(v[2]).append(",RESOLUTION=").append(v[0])
                            .append('x').append(v[1]).append('\n').append(v[1]).append(".m3u8\n");
                }
                send(ex, 200, mpegurl, m.toString().getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 4 && parts[3].endsWith(".m3u8")) {
                int height = Integer.parseInt(parts[3].substring(0, parts[3].length() - 5));
                boolean live = type == 1;
                long first = live ? System.currentTimeMillis() / 6000 : 0;
                StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:")
                        .append(first).append('\n');
                if (!live) {
                    m.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
                }
                for (long n = first; n < first + (live ? 3 : 5); n++) {
                    m.append("#EXTINF:6.0,\n").append(height).append('/').append(n).append(".ts\n");
                }
                if (!live) {
                    m.append("#EXT-X-ENDLIST\n");
                }
                send(ex, 200, mpegurl, m.toString().getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 5 && parts[4].endsWith(".ts")) {
                send(ex, 200, "video/mp2t", nullPackets(4));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** A channel's own live_variants (width, height, bandwidth), in their order; else VARIANTS. */
    private static int[][] variants(JSONObject o) throws JSONException {
        JSONArray own = o.optJSONArray("live_variants");
        if (own == null) {
            return VARIANTS;
        }
        int[][] variants = new int[own.length()][];
        for (int i = 0; i < variants.length; i++) {
            JSONArray v = own.getJSONArray(i);
            variants[i] = new int[]{v.getInt(0), v.getInt(1), v.getInt(2)};
        }
        return variants;
    }

    /** MPEG-TS null packets (PID 0x1FFF), a segment with no picture. */
    private static byte[] nullPackets(int count) {
        byte[] out = new byte[188 * count];
        for (int i = 0; i < count; i++) {
            out[188 * i] = 0x47;
            out[188 * i + 1] = 0x1F;
            out[188 * i + 2] = (byte) 0xFF;
            out[188 * i + 3] = 0x10;
            for (int j = 4; j < 188; j++) {
                out[188 * i + j] = (byte) 0xFF;
            }
        }
        return out;
    }

    /** A plain picture whose colour follows its name. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
