/*
 * Gson TypeToken subclass keeping the List of LiveTv element type available at runtime.
 */
package com.lanmelia.iptv.player.utilities;

import com.google.gson.reflect.TypeToken;
import com.lanmelia.iptv.player.data.LiveTv;

import java.util.List;

public final class Converters$toLiveTvsList$listType$1 extends TypeToken<List<? extends LiveTv>> {
}
