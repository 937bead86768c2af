/*
 * Carries one audio file's path, folder, name, date added, size and duration so it can be
 * flattened into a Parcel and rebuilt through the CREATOR companion. The write side and the read
 * side must list the seven fields in the same order.
 */
package com.lanmelia.iptv.player.model

import android.os.Parcel
import android.os.Parcelable

data class AudioData(
    val audioPath: String,
    val folderId: String,
    val folderName: String,
    val fileName: String,
    val dateAdded: Long,
    val fileSize: Long,
    val duration: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes four strings and then three longs. createFromParcel reads them back by position, so
     * reordering either side scrambles the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audioPath)
        dest.writeString(folderId)
        dest.writeString(folderName)
        dest.writeString(fileName)
        dest.writeLong(dateAdded)
        dest.writeLong(fileSize)
        dest.writeLong(duration)
    }

    companion object CREATOR : Parcelable.Creator<AudioData> {
        override fun createFromParcel(parcel: Parcel): AudioData {
            return AudioData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AudioData?> {
            return arrayOfNulls(size)
        }
    }
}
