/*
 * Carries a folder's id, name and file count through a Parcel. writeToParcel writes two strings
 * and then an int, and CREATOR reads them back in that same order.
 */
package com.lanmelia.iptv.player.model

import android.os.Parcel
import android.os.Parcelable

data class AudioFolderData(
    val folderId: String,
    val folderName: String,
    val fileCount: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * AudioFolderItem reuses this method and CREATOR, so any change here also changes that
     * wrapper's parcel layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(folderId)
        dest.writeString(folderName)
        dest.writeInt(fileCount)
    }

    companion object CREATOR : Parcelable.Creator<AudioFolderData> {
        override fun createFromParcel(parcel: Parcel): AudioFolderData {
            return AudioFolderData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AudioFolderData?> {
            return arrayOfNulls(size)
        }
    }
}
