/*
 * Serializes lists and category objects to JSON text with Gson and parses them back. Each from
 * method has a matching to method for the same type. Each call builds a new Gson instance.
 */
package com.lanmelia.iptv.player.utilities;

import com.google.gson.Gson;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;

import java.util.List;

/**
 * Type converters for the JSON columns of the *_with_* tables: a category object and a list of
 * its items are stored as Gson text. The list types come from the Converters$...$listType$1
 * TypeTokens beside this class.
 */
public final class Converters {

    public String fromList(List<String> list) {
        return new Gson().toJson(list);
    }

    public List<String> fromString(String value) {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson knows what to build for each element.
        return new Gson().fromJson(value, new Converters$fromString$listType$1().getType());
    }

    public String fromLiveTvCategory(LiveTvCategory category) {
        return new Gson().toJson(category);
    }

    public LiveTvCategory toLiveTvCategory(String value) {
        // A single category is not generic, so its class literal is enough for Gson.
        return new Gson().fromJson(value, LiveTvCategory.class);
    }

    public String fromLiveTvsList(List<LiveTv> list) {
        return new Gson().toJson(list);
    }

    public List<LiveTv> toLiveTvsList(String value) {
        return new Gson().fromJson(value, new Converters$toLiveTvsList$listType$1().getType());
    }

    public String fromMovieCategory(MovieCategory category) {
        return new Gson().toJson(category);
    }

    public MovieCategory toMovieCategory(String value) {
        return new Gson().fromJson(value, MovieCategory.class);
    }

    public String fromMoviesList(List<Movie> list) {
        return new Gson().toJson(list);
    }

    public List<Movie> toMoviesList(String value) {
        // Without the List<Movie> token, Gson would fill the list with generic maps instead of
        // Movie objects, and a cast to Movie would fail later.
        return new Gson().fromJson(value, new Converters$toMoviesList$listType$1().getType());
    }

    public String fromSeriesCategory(SeriesCategory category) {
        return new Gson().toJson(category);
    }

    public SeriesCategory toSeriesCategory(String value) {
        return new Gson().fromJson(value, SeriesCategory.class);
    }

    public String fromSeriesList(List<Series> list) {
        return new Gson().toJson(list);
    }

    public List<Series> toSeriesList(String value) {
        return new Gson().fromJson(value, new Converters$toSeriesList$listType$1().getType());
    }
}
