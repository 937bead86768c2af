/*
 * Maps an XMLTV programme element and turns its start and stop strings into epoch milliseconds.
 * Simple XML fills the annotated fields. The two time getters parse those fields on every call and
 * return null when parsing fails.
 */
package com.lanmelia.iptv.player.data.epg

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The id field has no XML annotation, so a parsed instance keeps the default of 0.
 */
@Root(name = "programme", strict = false)
data class Programme(
    val id: Long = 0,
    @field:Attribute(name = "start", required = false)
    var start: String? = null,

    @field:Attribute(name = "stop", required = false)
    var stop: String? = null,
    @field:Attribute(name = "channel", required = false)
    var channel: String? = null,
    @field:Element(name = "title", required = false)
    var title: String? = null
) {
    /**
     * Returns null rather than throwing when stop is missing or malformed, so callers must handle
     * a null end time.
     */
    fun getEndTimeInMillis(): Long? {
        var dateTime: Date? = null
        try {
            // The pattern expects fourteen digits, a space and a numeric offset such as +0100. A
            // null stop becomes an empty string, which fails here and leaves dateTime null.
            dateTime = Date.from(
                ZonedDateTime.parse(
                    stop.orEmpty(),
                    DateTimeFormatter
                        .ofPattern("yyyyMMddHHmmss Z")
                        .withZone(ZoneId.systemDefault())
                )
                    .toInstant()
            )

        } catch (ex: Exception) {
            // The failure is only logged; control falls through and returns the still-null date.
            ex.printStackTrace()
        }
        return dateTime?.time
    }

    /**
     * Parses start the same way as the end-time getter, with the same null-on-failure rule.
     */
    fun getStartTimeInMillis(): Long? {
        var dateTime: Date? = null
        try {
            dateTime = Date.from(
                ZonedDateTime.parse(
                    start.orEmpty(),
                    DateTimeFormatter
                        .ofPattern("yyyyMMddHHmmss Z")
                        .withZone(ZoneId.systemDefault())
                )
                    .toInstant()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return dateTime?.time
    }
}
