/*
 * Holds a user's account strings and login flag so they can be passed through an Android Parcel.
 * writeToParcel and Creator must keep the same field order: six strings, then an int.
 */
package com.lanmelia.iptv.player.database.entities

import android.os.Parcel
import android.os.Parcelable

data class User(
    val name: String,
    val userName: String,
    val password: String,
    val expDate: String,
    val hostUrl: String,
    val type: String,
    var logIn: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(userName)
        dest.writeString(password)
        dest.writeString(expDate)
        dest.writeString(hostUrl)
        dest.writeString(type)
        dest.writeInt(if (logIn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads fields in the order writeToParcel wrote them. A null string throws at !!, and any
         * nonzero int, such as 1, gives logIn true.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
