/*
 * Parcels a category as two strings, then parent_id, then isLocked as 1 or 0, and createFromParcel
 * reads them back in that order. Both strings are unwrapped with !!, so a category written with a
 * null id or name cannot be read back.
 */
package com.lanmelia.iptv.player.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One VOD category of the panel (get_vod_categories), also the row of `movie_category`. isLocked
 * is the local parental lock.
 */
data class MovieCategory(
    val category_id: String,
    val category_name: String,
    val parent_id: Int,
    var isLocked: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category_id)
        dest.writeString(category_name)
        dest.writeInt(parent_id)
        dest.writeInt(if (isLocked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MovieCategory> {
        override fun createFromParcel(parcel: Parcel): MovieCategory {
            return MovieCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MovieCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Needed as a static field named CREATOR for Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MovieCategory> = Creator()
    }
}
