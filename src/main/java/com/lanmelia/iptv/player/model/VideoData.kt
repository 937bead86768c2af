/*
 * Holds one video file's path, folder, name, date added, size and duration, and makes it
 * Parcelable so it can travel in a Parcel. writeToParcel and createFromParcel must agree on field
 * order: four strings, then three longs.
 */
package com.lanmelia.iptv.player.model

import android.os.Parcel
import android.os.Parcelable

data class VideoData(
    val videoPath: String,
    val folderId: String,
    val folderName: String,
    val fileName: String,
    val dateAdded: Long,
    val fileSize: Long,
    val duration: Long
) : Parcelable {
    /**
     * The companion is named CREATOR because Android's Parcelable loading looks up a static field
     * by that name.
     */
    companion object CREATOR : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData {
            // Reads the fields in exactly the order writeToParcel wrote them; a null in any string
            // slot throws NullPointerException at !!.
            return VideoData(
                videoPath = parcel.readString()!!,
                folderId = parcel.readString()!!,
                folderName = parcel.readString()!!,
                fileName = parcel.readString()!!,
                dateAdded = parcel.readLong(),
                fileSize = parcel.readLong(),
                duration = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoPath)
        parcel.writeString(folderId)
        parcel.writeString(folderName)
        parcel.writeString(fileName)
        parcel.writeLong(dateAdded)
        parcel.writeLong(fileSize)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int = 0
}
