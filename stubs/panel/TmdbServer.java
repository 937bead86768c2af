/*
 * Stand-in for the TMDB API (not reachable here): answers GET /3/movie/{id}, /3/movie/{id}/credits
 * and /3/tv/{id} from stubs/panel/data/tmdb.json, checking api_key and adding the blocks named in
 * append_to_response (videos, images, credits). config.AppConfig.tmdbBaseUrl points the app at it.
 */
package panel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TmdbServer extends NanoHTTPD {
    private final JsonObject data;
    private final String apiKey;

    public TmdbServer(int port, File dataFile, String apiKey) throws IOException {
        super("127.0.0.1", port);
        this.apiKey = apiKey;
        data = new Gson().fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    public static TmdbServer startOn(int port, File dataFile, String apiKey) throws IOException {
        TmdbServer server = new TmdbServer(port, dataFile, apiKey);
        server.start(SOCKET_READ_TIMEOUT, true);
        return server;
    }

    /** The base URL to give the app: http://127.0.0.1:port/3/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/3/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> q = session.getParms();
        // Only the api_key query parameter counts; a request carrying just a Bearer token, which
        // TMDB accepts, gets 401 here.
        if (!apiKey.equals(q.get("api_key"))) {
            return newFixedLengthResponse(Response.Status.UNAUTHORIZED, "application/json",
                    "{\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\",\"success\":false}");
        }
        String[] p = session.getUri().replaceAll("^/+", "").split("/");
        if (p.length < 3 || !p[0].equals("3") || !data.has(p[1]) || !data.getAsJsonObject(p[1]).has(p[2])) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json",
                    "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\",\"success\":false}");
        }
        JsonObject full = data.getAsJsonObject(p[1]).getAsJsonObject(p[2]);
        // Other fourth segments, such as videos, fall through to the whole record, unlike TMDB,
        // which returns only that sub-resource.
        if (p.length == 4 && p[3].equals("credits")) {
            return json(full.getAsJsonObject("credits"));
        }
        List<String> append = Arrays.asList(q.getOrDefault("append_to_response", "").split(","));
        JsonObject out = full.deepCopy();
        for (String block : new String[]{"videos", "images", "credits"}) {
            if (!append.contains(block)) out.remove(block);
        }
        return json(out);
    }

    private static Response json(JsonObject body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", body.toString());
    }
}
