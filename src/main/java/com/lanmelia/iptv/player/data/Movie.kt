/*
 * Lets a Movie travel in a Parcel, for example inside an Intent or Bundle. writeToParcel writes
 * every constructor field in declaration order: booleans as 1 or 0 ints, and the nullable
 * watchedAt as a presence int followed by the long only when present. Creator.createFromParcel
 * reads the same sequence back into the constructor, so any change to fields or order must be made
 * on both sides together.
 */
package com.lanmelia.iptv.player.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One VOD stream of the panel (get_vod_streams), also the row of the `movie` table. Field names
 * follow the panel's JSON; isFavorite, isWatched and watchedAt are local flags.
 */
data class Movie(
    val added: String,
    val category_id: String? = null,
    val container_extension: String? = null,
    val custom_sid: String? = null,
    val direct_source: String? = null,
    val name: String,
    val num: Int,
    val rating: String? = null,
    val rating_5based: Double,
    val stream_icon: String? = null,
    val stream_id: Int,
    val stream_type: String? = null,
    var isFavorite: Boolean = false,
    var isWatched: Boolean = false,
    var watchedAt: Long? = null,
    var stream_url: String? = null
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(added)
        dest.writeString(category_id)
        dest.writeString(container_extension)
        dest.writeString(custom_sid)
        dest.writeString(direct_source)
        dest.writeString(name)
        dest.writeInt(num)
        dest.writeString(rating)
        dest.writeDouble(rating_5based)
        dest.writeString(stream_icon)
        dest.writeInt(stream_id)
        dest.writeString(stream_type)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isWatched) 1 else 0)
        // Copied to a local because a mutable property cannot be smart-cast, so the null check
        // would not carry over to writeLong.
        val watchedAt = this.watchedAt
        if (watchedAt == null) {
            // A 0 flag means no long follows: watchedAt = null writes just 0, while watchedAt =
            // 5000 writes 1 and then 5000, and the reader checks this flag before reading a long.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(watchedAt)
        }
        dest.writeString(stream_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            // added and name are unwrapped with !! because their constructor parameters are
            // non-null; a null string in the parcel throws NullPointerException here.
            return Movie(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Creator()
    }
}
