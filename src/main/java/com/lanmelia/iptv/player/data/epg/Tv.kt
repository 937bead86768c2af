/*
 * Root of an XMLTV document, gathering the channel and programme elements found directly under tv.
 */
package com.lanmelia.iptv.player.data.epg

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline lists take repeated child elements without a wrapper element; both lists stay null if
 * absent.
 */
@Root(name = "tv", strict = false)
data class Tv(
    @field:ElementList(inline = true, required = false)
    var channels: List<Channel>? = null,

    @field:ElementList(inline = true, required = false)
    var programmes: List<Programme>? = null
)
