/*
 * Carries a park id, a user id and a notification flag between Android components by writing them
 * to a Parcel; Creator rebuilds them by reading in the same order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChatsListArgs(val parkId: String, val userId: String, val isNotification: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        // The flag is stored as an int: 1 for true, 0 for false.
        parcel.writeInt( if (isNotification) {1} else {0} )
    }

    class Creator : Parcelable.Creator<ChatsListArgs> {
        override fun createFromParcel(parcel: Parcel): ChatsListArgs {
            // Reads must match the write order: parkId, userId, then the int. Any nonzero int
            // reads as true, and a null string throws.
            return ChatsListArgs(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChatsListArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatsListArgs> = Creator()
    }
}
