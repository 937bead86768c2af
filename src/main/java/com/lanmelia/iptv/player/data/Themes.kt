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
)
