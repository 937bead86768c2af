/*
 * Parcels one episode's info field by field, and the companion reads the fields back in the same
 * order. Every string is nullable, so it is read back without checks, and a null stays null.
 */
package com.lanmelia.iptv.player.data.series

import android.os.Parcel
import android.os.Parcelable

/**
 * `info` object of one episode in get_series_info.
 */
data class EpisodeInfo(
    val movie_image: String? = null,
    val plot: String? = null,
    val releasedate: String? = null,
    val rating: String? = null,
    val duration: String? = null,
    val duration_secs: Int = 0,
    val tmdb_id: String? = null
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(movie_image)
        dest.writeString(plot)
        dest.writeString(releasedate)
        dest.writeString(rating)
        dest.writeString(duration)
        // duration_secs is the only int, sitting between the duration and tmdb_id strings; moving
        // it on one side only shifts every later read.
        dest.writeInt(duration_secs)
        dest.writeString(tmdb_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EpisodeInfo> {
        override fun createFromParcel(parcel: Parcel): EpisodeInfo {
            return EpisodeInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EpisodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
