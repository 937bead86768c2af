/*
 * Describes one series entry and lets Android pass it between components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay in step, because fields are written and
 * read back by position in one fixed order. Adding, removing or reordering a field means changing
 * both methods. The mutable favorite, watched and watchedAt fields travel with the parcel like the
 * rest.
 */
package com.lanmelia.iptv.player.data

import android.os.Parcel
import android.os.Parcelable

data class Series(
    val cast: String? = null,
    val category_id: String? = null,
    val cover: String? = null,
    val director: String? = null,
    val episode_run_time: String? = null,
    val genre: String? = null,
    val last_modified: String? = null,
    val name: String,
    val num: Int,
    val plot: String? = null,
    val rating: String? = null,
    val rating_5based: Double,
    val releaseDate: String? = null,
    val series_id: Int,
    val youtube_trailer: String? = null,

    var isFavorite: Boolean = false,

    var isWatched: Boolean = false,

    var watchedAt: Long? = null

):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in constructor order, which is the exact order createFromParcel reads
     * them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cast)
        dest.writeString(category_id)
        dest.writeString(cover)
        dest.writeString(director)
        dest.writeString(episode_run_time)
        dest.writeString(genre)
        dest.writeString(last_modified)
        dest.writeString(name)
        dest.writeInt(num)
        dest.writeString(plot)
        dest.writeString(rating)
        dest.writeDouble(rating_5based)
        dest.writeString(releaseDate)
        dest.writeInt(series_id)
        dest.writeString(youtube_trailer)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isWatched) 1 else 0)
        // Presence flag followed by the value for the nullable timestamp
        val watchedAt = this.watchedAt
        // The reader checks this flag before reading a long, so the long appears only after a 1.
        // For example, null writes just 0, while 5000 writes 1 and then 5000.
        if (watchedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(watchedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<Series> {
        /**
         * Each read consumes the next value in the order writeToParcel wrote it. Name is forced
         * non-null with !!, so a null string in that slot throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): Series {
            return Series(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }
}
