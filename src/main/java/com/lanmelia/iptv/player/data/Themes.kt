package com.lanmelia.iptv.player.data

/**
 * One entry of the theme picker: the style resource, its name, two preview images, whether it
 * needs premium and whether it is the selected one.
 */
data class Themes(
    val theme: Int,
    val name: String,
    val icColorScheme: Int,
    val icHeaderIcon: Int,
    val isPremium: Boolean = false,
    var isSelected: Boolean = false
) {
    /**
     * The form ThemesActivity calls from Java: every value given, followed by the defaults mask and
     * marker of Kotlin's default-argument call, which are ignored here.
     */
    constructor(
        theme: Int, name: String, icColorScheme: Int, icHeaderIcon: Int, isPremium: Boolean,
        isSelected: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(theme, name, icColorScheme, icHeaderIcon, isPremium, isSelected)
}
