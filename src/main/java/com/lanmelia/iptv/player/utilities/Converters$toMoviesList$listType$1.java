/*
 * Gson TypeToken subclass keeping the List of Movie element type available at runtime.
 */
package com.lanmelia.iptv.player.utilities;

import com.google.gson.reflect.TypeToken;
import com.lanmelia.iptv.player.data.Movie;

import java.util.List;

public final class Converters$toMoviesList$listType$1 extends TypeToken<List<? extends Movie>> {
}
