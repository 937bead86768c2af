/*
 * Writes a three-entry M3U playlist into the cache folder and checks what M3uParser.parse builds
 * from it. The middle EXTINF line has no URL line after it, and the result holds two items. Each
 * item takes its tvg-id, tvg-logo and group-title attributes, and the text after the comma serves
 * as both title and tvg name.
 */
package com.lanmelia.iptv.player;

import static org.junit.Assert.assertEquals;

import app.dispatch.M3uParser;

import com.lanmelia.iptv.player.model.M3UItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class M3uParserTest {
    @Test
    public void readsChannelsWithGroupsAndSkipsAnEntryWithoutUrl() throws Exception {
        // The cache folder of the Robolectric application, fresh for each test run.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "playlist.m3u");
        Files.write(file.toPath(), ("#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"news.1\" tvg-logo=\"http://logo/news.png\" group-title=\"News\",News One\n"
                + "http://host:8080/live/news1.m3u8\n"
                + "#EXTINF:-1 tvg-id=\"lost\" group-title=\"News\",No Url Channel\n"
                + "#EXTINF:-1 tvg-id=\"sport.1\" tvg-logo=\"http://logo/sport.png\" group-title=\"Sport\",Sport One\n"
                + "http://host:8080/live/sport1.ts\n").getBytes(StandardCharsets.UTF_8));

        List<M3UItem> items = M3uParser.parse(file);

        // The entry without a URL line yields no item, so two remain.
        assertEquals(2, items.size());
        M3UItem news = items.get(0);
        assertEquals("news.1", news.getTvgId());
        assertEquals("News One", news.getTitle());
        // The line has no tvg-name attribute, and the text after the comma fills tvg name as well.
        assertEquals("News One", news.getTvgName());
        assertEquals("http://logo/news.png", news.getTvgLogo());
        assertEquals("News", news.getGroupTitle());
        assertEquals("http://host:8080/live/news1.m3u8", news.getUrl());
        M3UItem sport = items.get(1);
        assertEquals("Sport One", sport.getTitle());
        assertEquals("Sport", sport.getGroupTitle());
        assertEquals("http://host:8080/live/sport1.ts", sport.getUrl());
    }
}
