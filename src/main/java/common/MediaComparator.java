package common;

import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.model.VideoData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders the media files of MediaFilesActivity by file name. Kind 11 sorts ascending; kind 12
 * (and any other kind) sorts descending by swapping the arguments, as the folder comparators do.
 */
public final class MediaComparator implements Comparator {
    public final int kind;

    public MediaComparator(int kind) {
        this.kind = kind;
    }

    /** File name of a VideoData or AudioData row; null for anything else (sorts first). */
    private static String fileNameOf(Object item) {
        if (item instanceof VideoData) {
            return ((VideoData) item).getFileName();
        }
        if (item instanceof AudioData) {
            return ((AudioData) item).getFileName();
        }
        return null;
    }

    @Override
    public final int compare(Object o, Object o1) {
        if (kind == 11) {
            return ComparisonsKt.compareValues(fileNameOf(o), fileNameOf(o1));
        }
        return ComparisonsKt.compareValues(fileNameOf(o1), fileNameOf(o));
    }
}
