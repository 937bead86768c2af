/*
 * Maps an XMLTV channel element, with its id, display name and optional icon, onto a mutable data
 * class that the Simple XML framework fills in.
 */
package com.lanmelia.iptv.player.data.epg

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict set to false, any child elements or attributes that have no mapping here are skipped
 * instead of failing the parse.
 */
@Root(name = "channel", strict = false)
data class Channel(
    @param:Attribute(name = "id", required = false) @field:Attribute(
        name = "id",
        required = false
    ) var id: String? = null,

    @field:Element(name = "display-name", required = false)
    var displayName: String? = null,

    @field:Element(name = "icon", required = false)
    var icon: Icon? = null
)
