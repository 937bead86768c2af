package app.dispatch;

import com.google.gson.reflect.TypeToken;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.data.series.EpisodeInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jsonbind.JsonTreeReader;
import jsonbind.TreeTypeAdapter;
import jsoncontext.DeserializationContext;
import jsonmodel.Gson;
import jsonmodel.JsonArray;
import jsonmodel.JsonElement;
import jsonmodel.JsonNull;
import jsonmodel.JsonObject;
import runtime.Intrinsics;

/**
 * kind 1 builds an Episode from an episode object; every other kind reduces an element to a single
 * object or null.
 */
public final class EpisodeDeserializer {
    public final int kind;

    public EpisodeDeserializer(int kind) { this.kind = kind; }

    /**
     * Case 0 and the default case are identical.
     */
    public final Object deserialize(JsonElement json, Type typeOfT, DeserializationContext context) {
        switch (this.kind) {
            case 0:
                // Unwraps an array to its first element; only arrays and objects yield a value
                if (json == null || (json instanceof JsonNull)) {
                    json = null;
                } else if (json instanceof JsonArray) {
                    ArrayList arrayList = json.getAsJsonArray().elements;
                    // Only the first element is kept and it is returned unchecked, so it can be a
                    // primitive, JSON null or another array.
                    json = arrayList.size() > 0 ? (JsonElement) arrayList.get(0) : null;
                } else if (json instanceof JsonObject) {
                    json = json.getAsJsonObject();
                } else {
                    // Primitives such as strings or numbers yield null.
                    json = null;
                }
                return json;
            case 1: {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
                JsonObject obj = json.getAsJsonObject();
                JsonElement infoElement = obj.get("info");
                String directSource = null;
                EpisodeInfo episodeInfo;
                // A missing or non-object info leaves episodeInfo null instead of failing.
                if (infoElement != null && infoElement instanceof JsonObject) {
                    Gson gson = ((TreeTypeAdapter) context.adapter).gson;
                    TypeToken token = TypeToken.get((Type) EpisodeInfo.class);
                    // The reader is seeded with only the info subtree, so gson binds EpisodeInfo
                    // from that object alone; the arrays start with room for 32 nesting levels.
                    JsonTreeReader reader = new JsonTreeReader(JsonTreeReader.UNREADABLE_READER);
                    reader.stack = new Object[32];
                    reader.stackSize = 0;
                    reader.pathNames = new String[32];
                    reader.pathIndices = new int[32];
                    reader.push(infoElement);
                    episodeInfo = (EpisodeInfo) gson.fromJson(reader, token);
                } else {
                    episodeInfo = null;
                }
                // id, episode_num, title, container_extension, added and season are read with no
                // presence check, unlike info, custom_sid and direct_source.
                String id = obj.get("id").getAsString();
                Intrinsics.checkNotNullExpressionValue(id, "getAsString(...)");
                int episodeNum = obj.get("episode_num").getAsInt();
                String title = obj.get("title").getAsString();
                Intrinsics.checkNotNullExpressionValue(title, "getAsString(...)");
                String containerExtension = obj.get("container_extension").getAsString();
                Intrinsics.checkNotNullExpressionValue(containerExtension, "getAsString(...)");
                // custom_sid and direct_source are optional: absent and JSON null both give null.
                JsonElement customSidElement = obj.get("custom_sid");
                String customSid;
                if (customSidElement != null) {
                    if (customSidElement instanceof JsonNull) {
                        customSidElement = null;
                    }
                    if (customSidElement != null) {
                        customSid = customSidElement.getAsString();
                    } else {
                        customSid = null;
                    }
                } else {
                    customSid = null;
                }
                String added = obj.get("added").getAsString();
                Intrinsics.checkNotNullExpressionValue(added, "getAsString(...)");
                int season = obj.get("season").getAsInt();
                JsonElement directSourceElement = obj.get("direct_source");
                if (directSourceElement != null) {
                    if (directSourceElement instanceof JsonNull) {
                        directSourceElement = null;
                    }
                    if (directSourceElement != null) {
                        directSource = directSourceElement.getAsString();
                    }
                }
                return new Episode(id, episodeNum, title, containerExtension, episodeInfo, customSid, added, season, directSource, null);
            }
            default:
                if (json == null || (json instanceof JsonNull)) {
                    json = null;
                } else if (json instanceof JsonArray) {
                    ArrayList arrayList = json.getAsJsonArray().elements;
                    json = arrayList.size() > 0 ? (JsonElement) arrayList.get(0) : null;
                } else if (json instanceof JsonObject) {
                    json = json.getAsJsonObject();
                } else {
                    json = null;
                }
                return json;
        }
    }
}
