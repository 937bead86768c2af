/*
 * Holds app-wide settings and session values as public static fields, so any class reads or
 * changes them without an instance and each change is seen everywhere in the process. The flags
 * start at the defaults set here, currentUser stays null until something assigns it, and
 * retryCount and lastProgress start at 0.
 */
package app.dispatch;

import com.lanmelia.iptv.player.database.entities.User;

import app.state.ProfileScreenState;

import java.util.ArrayList;

public abstract class AppState {
    /**
     * The reference is final, but the list's contents can still change, and a plain ArrayList has
     * no locking of its own.
     */
    public static final ArrayList itemList = new ArrayList();
    public static User currentUser = null;
    public static final String tmdbImageBaseUrl = "http://image.tmdb.org/t/p/w500";
    public static boolean debugMode = false;

    public static boolean downloadsEnabled = false;
    public static boolean autoPlayEnabled = true;
    public static boolean notificationsEnabled = false;
    public static boolean subtitlesEnabled = true;
    public static boolean adsEnabled = false;
    public static boolean useTmdb = false;
    public static boolean parentalLock = false;

    public static boolean hideAdult = false;
    public static int retryCount;
    /** Last progress value shown by the home screen's loading bars. */
    public static int lastProgress;
    /** The series screen restores the category sort order saved in preferences. */
    public static boolean seriesSortRestoreEnabled = true;
    public static ProfileScreenState viewMode = ProfileScreenState.OPTIONS;
}
