/*
 * Gson deserializer whose mode is fixed at construction. Modes other than 1 reduce an element to a
 * single JSON element. Mode 1 builds an Episode by reading named fields from an object and hands
 * only the nested info object back to Gson. Calls keep no state between them.
 */
package app.dispatch;

import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.data.series.EpisodeInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeDeserializer implements JsonDeserializer<Object> {
    public final int kind;

    public EpisodeDeserializer(int kind) { this.kind = kind; }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        switch (this.kind) {
            case 0:
                // Unwraps an array to its first element; only arrays and objects yield a value
                if (json == null || (json instanceof JsonNull)) {
                    json = null;
                } else if (json instanceof JsonArray) {
                    JsonArray arrayList = json.getAsJsonArray();
                    // An empty array gives null; otherwise only the first element is kept,
                    // whatever its type.
                    json = arrayList.size() > 0 ? arrayList.get(0) : null;
                } else if (json instanceof JsonObject) {
                    json = json.getAsJsonObject();
                } else {
                    json = null;
                }
                return json;
            case 1: {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
                // getAsJsonObject throws if the element is not an object, so mode 1 needs each
                // episode to be a JSON object.
                JsonObject obj = json.getAsJsonObject();
                JsonElement infoElement = obj.get("info");
                String directSource = null;
                EpisodeInfo episodeInfo;
                // An info value that is absent, JSON null or not an object leaves episodeInfo null
                // instead of failing.
                if (infoElement != null && infoElement instanceof JsonObject) {
                    // Gson binds EpisodeInfo from the info subtree alone.
                    episodeInfo = context.deserialize(infoElement, EpisodeInfo.class);
                } else {
                    episodeInfo = null;
                }
                // The required keys are id, episode_num, title, container_extension, added and
                // season. If one is missing, get returns null and the next call throws.
                // getAsString also accepts a number, so an id of 7 becomes the text 7.
                String id = obj.get("id").getAsString();
                Intrinsics.checkNotNullExpressionValue(id, "getAsString(...)");
                // getAsInt parses a numeric string such as 3, and throws NumberFormatException on
                // a non-numeric one.
                int episodeNum = obj.get("episode_num").getAsInt();
                String title = obj.get("title").getAsString();
                Intrinsics.checkNotNullExpressionValue(title, "getAsString(...)");
                String containerExtension = obj.get("container_extension").getAsString();
                Intrinsics.checkNotNullExpressionValue(containerExtension, "getAsString(...)");
                JsonElement customSidElement = obj.get("custom_sid");
                String customSid;
                // custom_sid is optional: a missing key and an explicit JSON null both end as a
                // null string.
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
                // direct_source follows the same optional rule, starting from the null assigned
                // above.
                JsonElement directSourceElement = obj.get("direct_source");
                if (directSourceElement != null) {
                    if (directSourceElement instanceof JsonNull) {
                        directSourceElement = null;
                    }
                    if (directSourceElement != null) {
                        directSource = directSourceElement.getAsString();
                    }
                }
                // The last Episode argument is always passed as null here.
                return new Episode(id, episodeNum, title, containerExtension, episodeInfo, customSid, added, season, directSource, null);
            }
            default:
                // This does the same unwrapping as mode 0 and is used for every kind except 0 and
                // 1.
                if (json == null || (json instanceof JsonNull)) {
                    json = null;
                } else if (json instanceof JsonArray) {
                    JsonArray arrayList = json.getAsJsonArray();
                    json = arrayList.size() > 0 ? arrayList.get(0) : null;
                } else if (json instanceof JsonObject) {
                    json = json.getAsJsonObject();
                } else {
                    json = null;
                }
                return json;
        }
    }
}
