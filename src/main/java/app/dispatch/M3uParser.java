package app.dispatch;

import com.lanmelia.iptv.player.model.M3UItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class M3uParser {
    public static final ua.h_2 GROUP_TITLE_PATTERN = new ua.h_2(".*group-title=\"[^\"]*\",\\s*(.*)");

    public static ArrayList parse(File file) throws FileNotFoundException {
        ArrayList items = new ArrayList();
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        try {
            Iterator it = ((ta.a_2) ta.k.J(new Y9.r_2(1, bufferedReader))).iterator();
            String tvgId = null;
            String title = null;
            String logo = null;
            String groupTitle = null;
            String name = null;
            while (it.hasNext()) {
                String line = (String) it.next();
                if (StringsKt.startsWith(line, "#EXTINF:", false)) {
                    String attributes = ua.i_2.q0(line, "#EXTINF:-1 ", line);
                    String tvgIdPart = ua.i_2.q0(attributes, "tvg-id=\"", "");
                    tvgId = ua.i_2.s0(tvgIdPart, "\"");
                    ua.g_2 match = ua.h_2.a(GROUP_TITLE_PATTERN, line);
                    if (match != null && match.b != null) {
                        ua.e_2 group = match.b.c(1);
                        if (group != null) {
                            title = group.a;
                        } else {
                            title = null;
                        }
                    } else {
                        title = null;
                    }
                    String logoPart = ua.i_2.q0(attributes, "tvg-logo=\"", "");
                    logo = ua.i_2.s0(logoPart, "\"");
                    String groupPart = ua.i_2.q0(attributes, "group-title=\"", "");
                    groupTitle = ua.i_2.s0(groupPart, "\"");
                    int commaIndex = ua.i_2.g0(6, attributes, ",");
                    if (commaIndex != -1) {
                        attributes = attributes.substring(commaIndex + 1, attributes.length());
                        Intrinsics.checkNotNullExpressionValue(attributes, "substring(...)");
                    }
                    name = ua.i_2.u0(attributes).toString();
                } else if (StringsKt.startsWith(line, "http", false) && name != null) {
                    String url = ua.i_2.u0(line).toString();
                    items.add(new M3UItem(tvgId, title, logo, groupTitle, name, url));
                    tvgId = null;
                    title = null;
                    logo = null;
                    groupTitle = null;
                    name = null;
                }
            }
        } catch (Throwable e) {
            N4.a_2.d(bufferedReader, e);
            throw e;
        }
        N4.a_2.d(bufferedReader, null);
        return items;
    }
}
