/*
 * Static helpers read typed values from the default SharedPreferences and parse category JSON with
 * Gson. Nothing here assigns defaultPrefs, so until it is set elsewhere each read returns its
 * default. The class also provides the single MainThreadFlag, decides from two stored values
 * whether the catalogue needs refetching, and attaches debounced click listeners.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.utilities.Converters$toLiveTvsList$listType$1;
import com.lanmelia.iptv.player.utilities.Converters$toMoviesList$listType$1;
import com.lanmelia.iptv.player.utilities.Converters$toSeriesList$listType$1;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import provider.InstanceProvider;

import java.util.List;

public final class PrefsHelper implements InstanceProvider {
    public static long timestamp;
    public static SharedPreferences defaultPrefs;
    public static SharedPreferences secondaryPrefs;
    public static SharedPreferences.Editor editor;
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    public static void setDebounceClick(View view, Function0 onClickAction) {
        // setOnClickListener replaces any listener already on the view, and the value 1000 is
        // passed to DebouncedClickListener together with the action.
        view.setOnClickListener(new DebouncedClickListener(1000L, onClickAction));
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return defaultPrefs != null ? defaultPrefs.getInt(key, defaultValue) : defaultValue;
        } catch (ClassCastException e) {
            // Handles an int saved as a string, so "5" returns 5. A non-numeric string throws
            // NumberFormatException from parseInt.
            SharedPreferences sharedPreferences = defaultPrefs;
            if (sharedPreferences != null) {
                String string = sharedPreferences.getString(key, String.valueOf(defaultValue));
                if (string != null) {
                    return Integer.parseInt(string);
                }
            }
            return defaultValue;
        }
    }

    /** Number of movies stored by the last catalogue fetch ("movies"), 0 before any. */
    public static int getMovieCount() {
        return getInt("movies", 0);
    }

    /** Number of series stored by the last catalogue fetch ("series"), 0 before any. */
    public static int getSeriesCount() {
        return getInt("series", 0);
    }

    /** Number of live channels stored by the last catalogue fetch ("tvs"), 0 before any. */
    public static int getTvCount() {
        return getInt("tvs", 0);
    }

    public static Enum getEnum(String key, Enum defaultValue, Class clazz) {
        String str = defaultPrefs != null ? defaultPrefs.getString(key, null) : null;
        if (str != null) {
            // A stored name must match a constant of clazz exactly, or Enum.valueOf throws
            // IllegalArgumentException. An absent key keeps defaultValue.
            defaultValue = Enum.valueOf(clazz, str);
            Intrinsics.checkNotNullExpressionValue(defaultValue, "valueOf(...)");
        }
        return defaultValue;
    }

    public static LiveTvCategory parseLiveTvCategory(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        // A new Gson is built on each call. For input "null", fromJson returns null, and the check
        // turns that into an exception instead of a null category.
        Object fromJson = new Gson().fromJson(categoryString, LiveTvCategory.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (LiveTvCategory) fromJson;
    }

    public static List parseLiveTvList(String listString) {
        // The TypeToken carries the full generic list type, so Gson builds elements of the element
        // class rather than maps. Unlike the category parsers, the result is not null-checked, so
        // a null or "null" input returns null.
        TypeToken get = TypeToken.get(new Converters$toLiveTvsList$listType$1().getType());
        Gson mapper = new Gson();
        Object parsed = mapper.fromJson(listString, get);
        List list = (List) parsed;
        return list;
    }

    public static MovieCategory parseMovieCategory(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        Object fromJson = new Gson().fromJson(categoryString, MovieCategory.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (MovieCategory) fromJson;
    }

    public static List parseMovieList(String listString) {
        TypeToken get = TypeToken.get(new Converters$toMoviesList$listType$1().getType());
        Gson mapper = new Gson();
        Object parsed = mapper.fromJson(listString, get);
        List list = (List) parsed;
        return list;
    }

    public static SeriesCategory parseSeriesCategory(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        Object fromJson = new Gson().fromJson(categoryString, SeriesCategory.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (SeriesCategory) fromJson;
    }

    public static List parseSeriesList(String listString) {
        TypeToken get = TypeToken.get(new Converters$toSeriesList$listType$1().getType());
        Gson mapper = new Gson();
        Object parsed = mapper.fromJson(listString, get);
        List list = (List) parsed;
        return list;
    }

    @Override
    public synchronized MainThreadFlag get() {
        MainThreadFlag instance;
        // Creates the flag on the first call and returns the same object afterwards. The method
        // lock stops two concurrent calls through this provider from each creating one.
        MainThreadFlag current = MainThreadFlag.instance;
        if (current == null) {
            MainThreadFlag created = new MainThreadFlag();
            MainThreadFlag.instance = created;
            instance = created;
        } else {
            instance = current;
        }
        return instance;
    }

    /**
     * Whether the catalogue should be fetched again: never fetched ("prefs_fetched_time" 0 or no
     * prefs), or fetched at least "prefs_auto_update_interval" days (default 1) ago.
     */
    public static boolean isRefreshDue() {
        SharedPreferences prefs = defaultPrefs;
        // With no prefs, fetched is 0 and the method returns before prefs.getInt, so the null
        // reference is never used.
        long fetched = prefs != null ? prefs.getLong("prefs_fetched_time", 0L) : 0L;
        if (fetched == 0L) {
            return true;
        }
        int days;
        try {
            days = prefs.getInt("prefs_auto_update_interval", 1);
        } catch (ClassCastException e) {
            days = 1;
        }
        // With interval 2 the limit is 172800000 ms. If fetched is 1000 and now is 172801000, the
        // difference equals the limit, so the result is true. The long literal keeps the product
        // in long arithmetic, and an interval of 0 or less makes every check true.
        return System.currentTimeMillis() - fetched >= days * 86_400_000L;
    }
}
