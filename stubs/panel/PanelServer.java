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
            // A panel names a movie's or episode's file type by its extension; live streams are MPEG-TS.
            String type = uri.endsWith(".mp4") ? "video/mp4" : uri.endsWith(".mkv") ? "video/x-matroska" : "video/mp2t";
            // Every stream id and every kind gets the same short silent clip, while a real panel
            // sends the channel or file that the id names. Only the Content-Type follows the
            // extension.
            return newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(ts), ts.length);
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
        // Each request rebuilds the guide from the start of the current hour, so the same
        // programmes move forward every hour, while a real panel's guide follows its stored
        // schedule.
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

    /**
     * A short MPEG-TS: PAT, PMT (one MPEG-1 Layer III audio stream on PID 0x101, which also carries
     * the clock) and one PES of silent 128 kbit/s frames between clock references 0 s and 10 s, so a
     * player can read its tracks and duration and get ready.
     */
    private static byte[] transportStream() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(packet(0x000, 0, true, section(new byte[]{0x00, (byte) 0xb0, 0x0d, 0x00, 0x01, (byte) 0xc1, 0x00, 0x00,
                0x00, 0x01, (byte) 0xe1, 0x00})), 0, 188);
        out.write(packet(0x100, 0, true, section(new byte[]{0x02, (byte) 0xb0, 0x12, 0x00, 0x01, (byte) 0xc1, 0x00, 0x00,
                (byte) 0xe1, 0x01, (byte) 0xf0, 0x00, 0x03, (byte) 0xe1, 0x01, (byte) 0xf0, 0x00})), 0, 188);
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xfb;
        frame[2] = (byte) 0x90;
        java.io.ByteArrayOutputStream pes = new java.io.ByteArrayOutputStream();
        pes.write(new byte[]{0x00, 0x00, 0x01, (byte) 0xc0, 0x00, 0x00, (byte) 0x80, (byte) 0x80, 0x05, 0x21, 0x00, 0x01, 0x00, 0x01}, 0, 14);
        for (int i = 0; i < 383; i++) pes.write(frame, 0, frame.length);
        byte[] payload = pes.toByteArray();
        out.write(clock(0), 0, 188);
        for (int at = 0, cc = 0; at < payload.length; at += 184, cc++) {
            byte[] chunk = java.util.Arrays.copyOfRange(payload, at, Math.min(at + 184, payload.length));
            out.write(packet(0x101, cc, at == 0, chunk), 0, 188);
        }
        out.write(clock(900000), 0, 188);
        return out.toByteArray();
    }

    /** An adaptation-field-only packet on PID 0x101 carrying a clock reference (90 kHz units). */
    private static byte[] clock(long base) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xff);
        p[0] = 0x47;
        p[1] = 0x01;
        p[2] = 0x01;
        p[3] = 0x20;
        p[4] = (byte) 183;
        p[5] = 0x10;
        p[6] = (byte) (base >> 25);
        p[7] = (byte) (base >> 17);
        p[8] = (byte) (base >> 9);
        p[9] = (byte) (base >> 1);
        p[10] = (byte) (((base & 1) << 7) | 0x7e);
        p[11] = 0x00;
        return p;
    }

    /** One 188-byte packet; a short payload is padded with stuffing in an adaptation field. */
    private static byte[] packet(int pid, int cc, boolean start, byte[] payload) {
        byte[] p = new byte[188];
        p[0] = 0x47;
        p[1] = (byte) ((start ? 0x40 : 0) | (pid >> 8));
        p[2] = (byte) pid;
        int stuffing = 184 - payload.length;
        p[3] = (byte) ((stuffing > 0 ? 0x30 : 0x10) | (cc & 0x0f));
        int o = 4;
        if (stuffing > 0) {
            p[o++] = (byte) (stuffing - 1);
            if (stuffing > 1) p[o++] = 0x00;
            while (o < 4 + stuffing) p[o++] = (byte) 0xff;
        }
        System.arraycopy(payload, 0, p, o, payload.length);
        return p;
    }

    /** A PSI section after its pointer field, with its MPEG-2 CRC-32 appended. */
    private static byte[] section(byte[] body) {
        int crc = 0xffffffff;
        for (byte b : body) {
            crc ^= (b & 0xff) << 24;
            for (int k = 0; k < 8; k++) crc = (crc << 1) ^ (crc < 0 ? 0x04c11db7 : 0);
        }
        byte[] s = new byte[body.length + 5];
        System.arraycopy(body, 0, s, 1, body.length);
        for (int k = 0; k < 4; k++) s[body.length + 1 + k] = (byte) (crc >>> (24 - 8 * k));
        return s;
    }

    private static Response json(String body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", body);
    }
}
