/*
 * Holds one live channel's stream fields plus mutable favourite, watched and watched-time state,
 * and can be passed through an Android Parcel. writeToParcel writes the fields in a fixed order
 * and Creator.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both together.
 */
package com.lanmelia.iptv.player.data

import android.os.Parcel
import android.os.Parcelable

data class LiveTv(
    val added: String,
    val category_id: String? = null,
    val custom_sid: String? = null,
    val direct_source: String,
    val epg_channel_id: String? = null,
    val name: String?,
    val num: Int,
    val stream_icon: String,
    val stream_id: Int,
    val stream_type: String,
    val tv_archive: Int,
    val tv_archive_duration: Int,
    val m3uUrl: String? = null,
    var isFavorite: Boolean = false,
    var isWatched: Boolean = false,
    var watchedAt: Long? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(added)
        dest.writeString(category_id)
        dest.writeString(custom_sid)
        dest.writeString(direct_source)
        dest.writeString(epg_channel_id)
        dest.writeString(name)
        dest.writeInt(num)
        dest.writeString(stream_icon)
        dest.writeInt(stream_id)
        dest.writeString(stream_type)
        dest.writeInt(tv_archive)
        dest.writeInt(tv_archive_duration)
        dest.writeString(m3uUrl)
        // Booleans travel as ints, 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isWatched) 1 else 0)
        // A 0/1 marker comes before the optional long: null writes only 0, while 1700 writes 1 and
        // then 1700.
        dest.writeInt(if (watchedAt == null) 0 else 1)
        if (watchedAt != null) {
            dest.writeLong(watchedAt!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveTv> {
        override fun createFromParcel(parcel: Parcel): LiveTv {
            // The arguments are read in the exact write order, and the !! on added, direct_source,
            // stream_icon and stream_type throws if the parcel held null for them.
            return LiveTv(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LiveTv?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTv> = Creator()
    }
}
