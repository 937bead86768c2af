/*
 * Lazily builds one Room database, caches it in the static AppDatabase.instance and returns that
 * cached object on later calls. It also works as a media3 subtitle parser factory. That factory
 * reads a format's sampleMimeType to report whether the type is handled, to give its cue
 * replacement behavior and to build a matching parser. The database path and the parser path share
 * no state, and the activity callback does nothing.
 */
package app.database;

import android.app.Activity;
import android.content.Context;

import callbacks.ActivityCallback;

import com.lanmelia.iptv.player.database.AppDatabase;

import androidx.media3.extractor.text.dvb.DvbParser;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Format;

import androidx.media3.extractor.text.ssa.SsaParser;

import androidx.media3.extractor.text.subrip.SubripParser;

import androidx.media3.extractor.text.SubtitleParser;

import androidx.media3.extractor.text.ttml.TtmlParser;

import androidx.media3.extractor.text.pgs.PgsParser;
import androidx.media3.extractor.text.tx3g.Tx3gParser;
import androidx.media3.extractor.text.vobsub.VobsubParser;
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser;
import androidx.media3.extractor.text.webvtt.WebvttParser;


/**
 * Builds and hands out the shared AppDatabase (getDatabase). R8 merged a media3 subtitle parser
 * factory and an ActivityCallback into this class; those members still work.
 * <p>
 * supportsFormat, getCueReplacementBehavior and create must cover the same nine MIME types. A
 * type accepted by supportsFormat but missing from getCueReplacementBehavior or create ends in an
 * IllegalArgumentException.
 */
public final class AppDatabaseProvider implements ActivityCallback, SubtitleParser.Factory {
    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        // Objects.equals makes a null sampleMimeType give false instead of throwing.
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    /**
     * Ignores the activity; the body exists only to satisfy ActivityCallback.
     */
    @Override
    public void onActivity(Activity fragmentActivity) {
    }

    /**
     * Synchronized, so two threads calling this provider cannot both see null and build two
     * databases.
     */
    public synchronized AppDatabase getDatabase(Context context) {
        if (AppDatabase.instance == null) {
            // The application context is passed to Room so the database does not keep a reference
            // to a short-lived context such as an activity.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

            // The fixed file name "database" makes every build open the same SQLite file.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                applicationContext,
                AppDatabase.class,
                "database"
            );

            // Room chains the registered migrations by their start and end versions to carry an
            // older file up, one step after another.
            builder.addMigrations(
                AppDatabase.MIGRATION_4_5,
                AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8
            );

            // Start versions that need no migration path.
            for (int i : new int[]{1, 2, 3}) {
                // For files at these start versions Room recreates the schema instead of
                // migrating, so their stored rows are lost; passing true drops all tables in the
                // file, not only Room's own.
                builder.fallbackToDestructiveMigrationFrom(true, i);
            }

            // Stored in the static field so later calls skip the whole build.
            AppDatabase.instance = (AppDatabase) builder.build();
        }

        AppDatabase appDatabase = AppDatabase.instance;
        // Throws if the field is still null here; after the branch above it is set unless build
        // threw first.
        Intrinsics.checkNotNull(appDatabase);

        return appDatabase;
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        String mimeType = format.sampleMimeType;
        // A null MIME type skips the switch and reaches the exception, whose message then ends in
        // "null".
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    // This returns 2 for dvbsubs, pgs, x-mp4-vtt, tx3g and vobsub, and 1 for
                    // text/vtt, text/x-ssa, subrip and ttml.
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                    return 1;
                case "application/vobsub":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
            }
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported MIME type: ", mimeType));
    }

    @Override
    public SubtitleParser create(Format format) {
        String mimeType = format.sampleMimeType;
        // A null MIME type throws in the same way as getCueReplacementBehavior.
        if (mimeType != null) {
            // format.initializationData reaches only the dvbsubs, tx3g, ssa and vobsub parsers; the others are
            // built without it.
            List<byte[]> bytes = format.initializationData;

            // Every call returns a new parser, so no parser state is shared between tracks.
            switch (mimeType) {
                case "application/dvbsubs":
                    return new DvbParser(bytes);
                case "application/pgs":
                    return new PgsParser();
                case "application/x-mp4-vtt":
                    return new Mp4WebvttParser();
                case "text/vtt":
                    return new WebvttParser();
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(bytes);
                case "text/x-ssa":
                    return new SsaParser(bytes);
                case "application/vobsub":
                    return new VobsubParser(bytes);
                case "application/x-subrip":
                    return new SubripParser();
                case "application/ttml+xml":
                    return new TtmlParser();
            }
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported MIME type: ", mimeType));
    }
}
