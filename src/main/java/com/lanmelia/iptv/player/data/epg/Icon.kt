/*
 * Holds the src attribute of an icon element, the image reference nested inside a channel.
 */
package com.lanmelia.iptv.player.data.epg

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "icon", strict = false)
data class Icon(
    @param:Attribute(name = "src", required = false) @field:Attribute(
        name = "src",
        required = false
    ) var src: String? = null
)
