/*
 * Holds a category record that can be passed through a Parcel, with the write and read order
 * shared: both strings, then parent_id, then isLocked as an int 1 or 0. The reader's !! throws if
 * either string arrives null, and the lock flag reads back true for any nonzero int.
 */
package com.lanmelia.iptv.player.data

import android.os.Parcel
import android.os.Parcelable

data class LiveTvCategory(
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

    class Creator : Parcelable.Creator<LiveTvCategory> {
        override fun createFromParcel(parcel: Parcel): LiveTvCategory {
            return LiveTvCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiveTvCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTvCategory> = Creator()
    }
}
