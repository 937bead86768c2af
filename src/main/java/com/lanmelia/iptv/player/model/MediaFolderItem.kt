/*
 * Wraps either an audio folder record or a video folder record in one sealed Parcelable type, so
 * both kinds can share a list and be matched with an exhaustive when. Each subclass parcels by
 * delegating to its wrapped record's writeToParcel and reads back through that record's CREATOR.
 * No type tag is written, so the reader must already know which subclass it expects.
 */
package com.lanmelia.iptv.player.model

import android.os.Parcel
import android.os.Parcelable

sealed class MediaFolderItem : Parcelable {

    data class AudioFolderItem(
        val audioFolderData: AudioFolderData
    ) : MediaFolderItem() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the wrapped folder's fields, which AudioFolderItem.CREATOR then rebuilds
         * from.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            audioFolderData.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<AudioFolderItem> {
            override fun createFromParcel(parcel: Parcel): AudioFolderItem {
                return AudioFolderItem(AudioFolderData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AudioFolderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VideoFolderItem(
        val videoFolderData: VideoFolderData
    ) : MediaFolderItem() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same delegation as the audio case, with VideoFolderData.CREATOR reading the fields back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            videoFolderData.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<VideoFolderItem> {
            override fun createFromParcel(parcel: Parcel): VideoFolderItem {
                return VideoFolderItem(VideoFolderData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<VideoFolderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
