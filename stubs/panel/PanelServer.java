/*
 * Stand-in for an IPTV panel (no panel server is in the project): a small HTTP server that answers
 * the Xtream-style protocol that the app speaks (player_api.php actions, xmltv.php, get.php and the
 * stream URLs) from the data file stubs/panel/data/panel.json, and serves a generated MPEG-TS file
 * for every stream. Started by the tests and the start command on a loopback port.
 */
package panel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PanelServer extends NanoHTTPD {
    private final JsonObject data;

    public PanelServer(int port, File dataFile) throws IOException {
        super("127.0.0.1", port);
        data = new Gson().fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts on a free loopback port; the app reaches it as http://127.0.0.1:getListeningPort(). */
    public static PanelServer startOn(int port, File dataFile) throws IOException {
        PanelServer server = new PanelServer(port, dataFile);
        server.start(SOCKET_READ_TIMEOUT, true);
        return server;
    }

    public String host() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    private JsonObject account(String username, String password) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("username").getAsString().equals(username) && o.get("password").getAsString().equals(password)) return o;
        }
        return null;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        Map<String, String> q = session.getParms();
        if (uri.endsWith("/player_api.php") || uri.endsWith("/xmltv.php") || uri.endsWith("/get.php")) {
            JsonObject user = account(q.get("username"), q.get("password"));
            if (user == null) {
                if (!uri.endsWith("/player_api.php")) return newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "");
                return json("{\"user_info\":{\"auth\":0}}");
            }
            if (uri.endsWith("/xmltv.php")) return newFixedLengthResponse(Response.Status.OK, "application/xml", xmltv());
            if (uri.endsWith("/get.php")) return newFixedLengthResponse(Response.Status.OK, "audio/x-mpegurl", m3u(user));
            return playerApi(user, q);
        }
        String[] parts = uri.replaceAll("^/+", "").split("/");
        // Streams: /user/pass/id (live), /live|movie|series/user/pass/id.ext
        int offset = parts.length == 4 ? 1 : 0;
        if (parts.length - offset == 3 && account(parts[offset], parts[offset + 1]) != null) {
            byte[] ts = transportStream();
            return newFixedLengthResponse(Response.Status.OK, "video/mp2t", new ByteArrayInputStream(ts), ts.length);
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
    }

    private Response playerApi(JsonObject user, Map<String, String> q) {
        String action = q.get("action");
        if (action == null) {
            JsonObject userInfo = new JsonObject();
            for (String key : new String[]{"username", "password", "exp_date", "status", "is_trial", "max_connections", "created_at"}) {
                userInfo.add(key, user.get(key));
            }
            userInfo.addProperty("auth", 1);
            userInfo.addProperty("message", "");
            userInfo.addProperty("active_cons", "0");
            userInfo.add("allowed_output_formats", new Gson().toJsonTree(new String[]{"m3u8", "ts"}));
            JsonObject serverInfo = new JsonObject();
            serverInfo.addProperty("url", "127.0.0.1");
            serverInfo.addProperty("port", String.valueOf(getListeningPort()));
            serverInfo.addProperty("https_port", "");
            serverInfo.addProperty("server_protocol", "http");
            serverInfo.addProperty("rtmp_port", "");
            serverInfo.addProperty("timezone", "UTC");
            serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
            serverInfo.addProperty("time_now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            JsonObject out = new JsonObject();
            out.add("user_info", userInfo);
            out.add("server_info", serverInfo);
            return json(out.toString());
        }
        switch (action) {
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                return json(data.get(action.substring(4)).toString());
            case "get_live_streams":
                return json(filter(data.getAsJsonArray("live_streams"), q.get("category_id")).toString());
            case "get_vod_streams":
                return json(filter(data.getAsJsonArray("vod_streams"), q.get("category_id")).toString());
            case "get_series":
                return json(filter(data.getAsJsonArray("series"), q.get("category_id")).toString());
            case "get_vod_info":
                return byId(data.getAsJsonObject("vod_info"), q.get("vod_id"));
            case "get_series_info":
                return byId(data.getAsJsonObject("series_info"), q.get("series_id"));
            default:
                return json("[]");
        }
    }

    private Response byId(JsonObject table, String id) {
        JsonElement e = id == null ? null : table.get(id);
        return json(e == null ? "[]" : e.toString());
    }

    private static JsonArray filter(JsonArray items, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (categoryId.equals(e.getAsJsonObject().get("category_id").getAsString())) out.add(e);
        }
        return out;
    }

    /** The guide: each channel's programmes back to back from the start of the current hour (UTC). */
    private String xmltv() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        long hour = System.currentTimeMillis() / 3600000L * 3600000L;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"panel\">\n");
        JsonObject epg = data.getAsJsonObject("epg");
        for (String channel : epg.keySet()) {
            sb.append("  <channel id=\"").append(channel).append("\"><display-name>").append(channel).append("</display-name></channel>\n");
        }
        for (String channel : epg.keySet()) {
            long start = hour;
            for (JsonElement p : epg.getAsJsonArray(channel)) {
                long stop = start + p.getAsJsonObject().get("minutes").getAsLong() * 60000L;
                sb.append("  <programme start=\"").append(f.format(new Date(start))).append("\" stop=\"").append(f.format(new Date(stop)))
                        .append("\" channel=\"").append(channel).append("\"><title>").append(p.getAsJsonObject().get("title").getAsString())
                        .append("</title></programme>\n");
                start = stop;
            }
        }
        return sb.append("</tv>\n").toString();
    }

    private String m3u(JsonObject user) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            String group = "";
            for (JsonElement c : data.getAsJsonArray("live_categories")) {
                if (c.getAsJsonObject().get("category_id").getAsString().equals(s.get("category_id").getAsString())) {
                    group = c.getAsJsonObject().get("category_name").getAsString();
                }
            }
            sb.append("#EXTINF:-1 tvg-id=\"").append(s.get("epg_channel_id").getAsString()).append("\" tvg-logo=\"")
                    .append(s.get("stream_icon").getAsString()).append("\" group-title=\"").append(group).append("\",")
                    .append(s.get("name").getAsString()).append('\n')
                    .append(host()).append("/live/").append(user.get("username").getAsString()).append('/')
                    .append(user.get("password").getAsString()).append('/').append(s.get("stream_id").getAsInt()).append(".ts\n");
        }
        return sb.toString();
    }

    /** A short MPEG-TS file of null packets (188 bytes each, PID 0x1fff). */
    private static byte[] transportStream() {
        byte[] out = new byte[188 * 64];
        for (int i = 0; i < 64; i++) {
            int o = i * 188;
            out[o] = 0x47;
            out[o + 1] = 0x1f;
            out[o + 2] = (byte) 0xff;
            out[o + 3] = 0x10;
            for (int j = 4; j < 188; j++) out[o + j] = (byte) 0xff;
        }
        return out;
    }

    private static Response json(String body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", body);
    }
}
