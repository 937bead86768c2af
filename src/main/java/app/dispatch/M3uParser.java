/*
 * Reads an M3U playlist file into a list of M3UItem entries. The file is read one line at a time
 * as UTF-8. An #EXTINF line fills a pending set of fields, and the next line starting with http
 * turns them and the trimmed URL into an item, then clears them. Every other line is ignored, and
 * the reader is closed on both normal and failing exits.
 */
package app.dispatch;

import com.lanmelia.iptv.player.model.M3UItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class M3uParser {
    /**
     * Captures everything after the comma and whitespace that directly follow a group-title value;
     * without that comma, title stays null.
     */
    public static final Regex GROUP_TITLE_PATTERN = new Regex(".*group-title=\"[^\"]*\",\\s*(.*)");

    /**
     * Throws FileNotFoundException before any reading if the file cannot be opened, and returns an
     * empty list when no #EXTINF and URL pair occurs.
     */
    public static ArrayList parse(File file) throws FileNotFoundException {
        ArrayList items = new ArrayList();
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        try {
            Iterator it = TextStreamsKt.lineSequence(bufferedReader).iterator();
            // Pending fields from the latest #EXTINF line; a second #EXTINF before any URL
            // overwrites them.
            String tvgId = null;
            String title = null;
            String logo = null;
            String groupTitle = null;
            String name = null;
            while (it.hasNext()) {
                String line = (String) it.next();
                if (StringsKt.startsWith(line, "#EXTINF:", false)) {
                    // Attributes start after "#EXTINF:-1 "; with any other prefix the whole line
                    // is used instead.
                    String attributes = StringsKt.substringAfter(line, "#EXTINF:-1 ", line);
                    // A missing attribute yields an empty string, not null, because substringAfter
                    // falls back to "".
                    String tvgIdPart = StringsKt.substringAfter(attributes, "tvg-id=\"", "");
                    tvgId = StringsKt.substringBefore(tvgIdPart, "\"", tvgIdPart);
                    MatchResult match = GROUP_TITLE_PATTERN.find(line, 0);
                    if (match != null && match.getGroups() != null) {
                        MatchGroup group = match.getGroups().get(1);
                        if (group != null) {
                            title = group.getValue();
                        } else {
                            title = null;
                        }
                    } else {
                        title = null;
                    }
                    String logoPart = StringsKt.substringAfter(attributes, "tvg-logo=\"", "");
                    logo = StringsKt.substringBefore(logoPart, "\"", logoPart);
                    String groupPart = StringsKt.substringAfter(attributes, "group-title=\"", "");
                    groupTitle = StringsKt.substringBefore(groupPart, "\"", groupPart);
                    // Name is the trimmed text after the first comma, so tvg-id="a1"
                    // group-title="News",Channel One gives "Channel One"; a comma inside an
                    // earlier quoted value splits there instead.
                    int commaIndex = StringsKt.indexOf(attributes, ",", 0, false);
                    if (commaIndex != -1) {
                        attributes = attributes.substring(commaIndex + 1, attributes.length());
                        Intrinsics.checkNotNullExpressionValue(attributes, "substring(...)");
                    }
                    name = StringsKt.trim(attributes).toString();
                } else if (StringsKt.startsWith(line, "http", false) && name != null) {
                    String url = StringsKt.trim(line).toString();
                    items.add(new M3UItem(tvgId, title, logo, groupTitle, name, url));
                    // Clearing the fields pairs each #EXTINF with at most one URL.
                    tvgId = null;
                    title = null;
                    logo = null;
                    groupTitle = null;
                    name = null;
                }
            }
        } catch (Throwable e) {
            // Closes the reader while keeping the original exception, then rethrows it.
            CloseableKt.closeFinally(bufferedReader, e);
            throw e;
        }
        CloseableKt.closeFinally(bufferedReader, null);
        return items;
    }
}
