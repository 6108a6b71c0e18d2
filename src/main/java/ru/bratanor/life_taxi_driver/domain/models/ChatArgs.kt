/*
 * Packs chat identifiers, an optional title, a status and a notification flag into a Parcelable.
 * Properties are written in declaration order and read back in that same order by Creator, so both
 * methods must change together whenever a property is added or moved.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChatArgs(
        val parkId: String,
        val userId: String,
        val chatId: String,
        var title: String?,
        val status: Int = 1,
        val isNotification: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(chatId)
        parcel.writeString(title)
        parcel.writeInt(status)
        // Stored as 1 or 0; reading back, any non-zero int becomes true.
        parcel.writeInt(if(isNotification) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatArgs> {
        override fun createFromParcel(parcel: Parcel): ChatArgs {
            // Only title is read as nullable; a null in any of the three identifier slots throws
            // NullPointerException.
            return ChatArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatArgs> = Creator()
    }
}
