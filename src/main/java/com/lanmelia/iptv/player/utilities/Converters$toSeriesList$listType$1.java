/*
 * Gson TypeToken subclass keeping the List of Series element type available at runtime.
 */
package com.lanmelia.iptv.player.utilities;

import com.google.gson.reflect.TypeToken;
import com.lanmelia.iptv.player.data.Series;

import java.util.List;

public final class Converters$toSeriesList$listType$1 extends TypeToken<List<? extends Series>> {
}
