package app.database2;

import android.app.Activity;
import android.content.Context;

import callbacks.ActivityCallback;

import com.google.android.gms.internal.measurement.P1_2;
import com.lanmelia.iptv.player.database.AppDatabase;

import dvb.DvbParser;

import e2.G_2;

import java.util.List;
import java.util.Objects;

import kotlin.Intrinsics;

import media.Format;

import ssa.SsaParser;

import subrip.SubripParser;

import text.SubtitleParser;

import ttml.TtmlParser;

import util.UrlBuilder;

import vobsub.VobsubParser;

import x1.k;

/**
 * a, d and e must cover the same nine MIME types. A type accepted by a but missing from d or e
 * ends in an IllegalArgumentException.
 */
public final class SubtitleFactory implements ActivityCallback, k {
    @Override
    public boolean a(Format format) {
        String mimeType = format.o;
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public void onActivity(Activity fragmentActivity) {
    }

    /**
     * Synchronized, so concurrent first calls build only one database. The application context is
     * used so the shared instance holds no Activity. Once built, later calls return it and ignore
     * their context.
     */
    public synchronized AppDatabase getDatabase(Context context) {
        if (AppDatabase.instance == null) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.e(applicationContext, "getApplicationContext(...)");

            G_2 builder = N4.a_2.f(
                applicationContext,
                AppDatabase.class,
                "database"
            );

            // All four migrations are registered before the build, so upgrades along their paths
            // run them instead of failing.
            builder.a(
                AppDatabase.firstMigration,
                AppDatabase.secondMigration,
                AppDatabase.thirdMigration,
                AppDatabase.fourthMigration
            );

            // Start versions that need no migration path.
            for (int i : new int[]{1, 2, 3}) {
                builder.m.add(i);
            }

            AppDatabase.instance = (AppDatabase) builder.b();
        }

        AppDatabase appDatabase = AppDatabase.instance;
        Intrinsics.c(appDatabase);

        return appDatabase;
    }

    @Override
    public int d(Format format) {
        // A null MIME type skips the switch and throws.
        String mimeType = format.o;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    // d returns 2 for dvbsubs, pgs, x-mp4-vtt, tx3g and vobsub, and 1 for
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
        throw new IllegalArgumentException(UrlBuilder.concat("Unsupported MIME type: ", mimeType));
    }

    @Override
    public SubtitleParser e(Format format) {
        String mimeType = format.o;
        if (mimeType != null) {
            // format.r reaches only the dvbsubs, tx3g, ssa and vobsub parsers; the others are
            // built without it.
            List bytes = format.r;

            switch (mimeType) {
                case "application/dvbsubs":
                    return new DvbParser(bytes);
                case "application/pgs":
                    return new K6.u_2(1);
                case "application/x-mp4-vtt":
                    return new G1.a_2(0);
                case "text/vtt":
                    return new P1_2(2);
                case "application/x-quicktime-tx3g":
                    return new E1.a_2(0, bytes);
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
        throw new IllegalArgumentException(UrlBuilder.concat("Unsupported MIME type: ", mimeType));
    }
}
