/*
 * Describes a video folder by id, name and file count, and makes it Parcelable. The write and read
 * order must match: two strings, then one int.
 */
package com.lanmelia.iptv.player.model

import android.os.Parcel
import android.os.Parcelable

data class VideoFolderData(
    val folderId: String,
    val folderName: String,
    val fileCount: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoFolderData> {
        override fun createFromParcel(parcel: Parcel): VideoFolderData {
            // Reads in the order writeToParcel writes; swapping lines would put the name into
            // folderId; a null string throws at !!.
            return VideoFolderData(
                folderId = parcel.readString()!!,
                folderName = parcel.readString()!!,
                fileCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoFolderData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderId)
        parcel.writeString(folderName)
        parcel.writeInt(fileCount)
    }

    override fun describeContents(): Int = 0
}
