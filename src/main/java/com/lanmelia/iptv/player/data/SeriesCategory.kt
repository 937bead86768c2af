/*
 * Describes one series category, with a mutable lock flag, and makes it Parcelable. writeToParcel
 * and createFromParcel use the same order: two strings, then parent_id, then the lock flag as an
 * int.
 */
package com.lanmelia.iptv.player.data

import android.os.Parcel
import android.os.Parcelable

data class SeriesCategory(
    val category_id: String,
    val category_name: String,
    val parent_id: Int,
    var isLocked: Boolean
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category_id)
        dest.writeString(category_name)
        dest.writeInt(parent_id)
        // The lock flag is stored as 1 or 0, and createFromParcel maps any nonzero value back to
        // true.
        dest.writeInt(if(isLocked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SeriesCategory> {
        /**
         * Both strings are forced non-null with !!, so a null read for category_id or
         * category_name throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SeriesCategory {
            return SeriesCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                )
        }

        override fun newArray(size: Int): Array<SeriesCategory?> {
            return arrayOfNulls(size)
        }
    }


}
