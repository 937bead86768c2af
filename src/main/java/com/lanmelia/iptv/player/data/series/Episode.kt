/*
 * Represents one series episode and exposes it through the StreamItem properties. It also writes
 * and reads itself through an Android Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, with the same types. The companion CREATOR rebuilds instances from
 * that stream.
 */
package com.lanmelia.iptv.player.data.series

import android.os.Parcel
import android.os.Parcelable

import media.StreamItem

data class Episode(
    val id: String,
    val episode_num: Int,
    val title: String,
    val container_extension: String,
    val info: EpisodeInfo?,
    val custom_sid: String?,
    val added: String,
    val season: Int,
    val direct_source: String?,
    var stream_url: String?
) : StreamItem {
    /**
     * Converts the string id on each access, so an id that is not numeric throws
     * NumberFormatException here.
     */
    override val streamId: Int
        get() = id.toInt()

    override val streamName: String?
        get() = title

    /**
     * Every episode reports the fixed type "series".
     */
    override val type: String
        get() = "series"

    override val containerExtension: String
        get() = container_extension

    /**
     * Reads fields in exactly the order writeToParcel writes them. A 0 marker means no info; any
     * other value means an EpisodeInfo follows. The strings asserted with !! are the non-null
     * properties, which are always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else EpisodeInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(episode_num)
        parcel.writeString(title)
        parcel.writeString(container_extension)
        // The int marker tells the reader whether nested EpisodeInfo data follows, since a null
        // object cannot be written directly here.
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        parcel.writeString(custom_sid)
        parcel.writeString(added)
        parcel.writeInt(season)
        parcel.writeString(direct_source)
        parcel.writeString(stream_url)
    }

    /**
     * Android looks up this CREATOR to unparcel Episode instances and to allocate arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            return Episode(parcel)
        }

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }
}
