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

import json.JsonMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import provider.InstanceProvider;

import java.util.List;

/**
 * Static preference and parsing helpers. INSTANCE also serves as the InstanceProvider for
 * ConnectionStateListener.
 */
public final class PrefsHelper implements InstanceProvider {
    public static long timestamp;
    public static SharedPreferences defaultPrefs;
    public static SharedPreferences secondaryPrefs;
    public static SharedPreferences.Editor editor;
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    /**
     * Replaces any click listener already on the view. Clicks reach onClickAction through
     * DebouncedClickListener, with 1000L as its interval.
     */
    public static void setDebounceClick(View view, Function0 onClickAction) {
        view.setOnClickListener(new DebouncedClickListener(1000L, onClickAction));
    }

    /**
     * Returns defaultValue while defaultPrefs is unset.
     */
    public static int getInt(String key, int defaultValue) {
        try {
            return defaultPrefs != null ? defaultPrefs.getInt(key, defaultValue) : defaultValue;
        } catch (ClassCastException e) {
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

    /**
     * The stored string must match a constant name of clazz exactly, or Enum.valueOf throws
     * IllegalArgumentException. A missing key or unset prefs returns defaultValue.
     */
    public static Enum getEnum(String key, Enum defaultValue, Class clazz) {
        String str = defaultPrefs != null ? defaultPrefs.getString(key, null) : null;
        if (str != null) {
            defaultValue = Enum.valueOf(clazz, str);
            Intrinsics.checkNotNullExpressionValue(defaultValue, "valueOf(...)");
        }
        return defaultValue;
    }

    /**
     * Throws on null input, and throws on a null parse result instead of returning it.
     */
    public static LiveTvCategory parseLiveTvCategory(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        Object fromJson = new JsonMapper().fromJson(LiveTvCategory.class, categoryString);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (LiveTvCategory) fromJson;
    }

    public static List parseLiveTvList(String listString) {
        // The anonymous Converters type carries the generic list type, so elements are built as
        // typed objects. Unlike the category parsers, the result is not null-checked.
        TypeToken get = TypeToken.get(new Converters$toLiveTvsList$listType$1().getType());
        JsonMapper mapper = new JsonMapper();
        Object parsed = mapper.fromJson(listString, get);
        List list = (List) parsed;
        return list;
    }

    public static MovieCategory parseMovieCategory(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        Object fromJson = new JsonMapper().fromJson(MovieCategory.class, categoryString);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (MovieCategory) fromJson;
    }

    public static List parseMovieList(String listString) {
        TypeToken get = TypeToken.get(new Converters$toMoviesList$listType$1().getType());
        JsonMapper mapper = new JsonMapper();
        Object parsed = mapper.fromJson(listString, get);
        List list = (List) parsed;
        return list;
    }

    public static SeriesCategory parseSeriesCategory(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        Object fromJson = new JsonMapper().fromJson(SeriesCategory.class, categoryString);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (SeriesCategory) fromJson;
    }

    public static List parseSeriesList(String listString) {
        TypeToken get = TypeToken.get(new Converters$toSeriesList$listType$1().getType());
        JsonMapper mapper = new JsonMapper();
        Object parsed = mapper.fromJson(listString, get);
        List list = (List) parsed;
        return list;
    }

    /**
     * Synchronized on this provider, so concurrent calls through it create at most one
     * ConnectionStateListener. Later calls return the stored one.
     */
    public synchronized ConnectionStateListener getInstance() {
        ConnectionStateListener instance;
        ConnectionStateListener connectionStateListener = ConnectionStateListener.instance;
        if (connectionStateListener == null) {
            ConnectionStateListener connectionStateListener2 = new ConnectionStateListener();
            ConnectionStateListener.instance = connectionStateListener2;
            instance = connectionStateListener2;
        } else {
            instance = connectionStateListener;
        }
        return instance;
    }
}
