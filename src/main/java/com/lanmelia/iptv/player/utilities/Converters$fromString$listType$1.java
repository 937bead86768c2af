/*
 * Gson TypeToken subclass that keeps List of String readable at runtime.
 */
package com.lanmelia.iptv.player.utilities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class Converters$fromString$listType$1 extends TypeToken<List<? extends String>> {
}
