package com.lanmelia.iptv.player.data.epg

/** The programme's start and end as epoch millis, as properties (null when unknown or malformed). */
val Programme.startTimeInMillis: Long?
    get() = getStartTimeInMillis()

val Programme.endTimeInMillis: Long?
    get() = getEndTimeInMillis()
