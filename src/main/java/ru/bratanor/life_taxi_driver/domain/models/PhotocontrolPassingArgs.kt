/*
 * Moves park, user and photocontrol ids plus a notification flag through an Android Parcel. It
 * writes three strings and then one int, and reads them back by position in that same order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PhotocontrolPassingArgs(
    val parkId: String,
    val userId: String,
    val photocontrolId: String,
    val isNotification: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotocontrolPassingArgs> = object : Parcelable.Creator<PhotocontrolPassingArgs> {
            // Reordering these reads without changing writeToParcel to match would silently swap
            // the ids, and a null string throws here.
            override fun createFromParcel(source: Parcel): PhotocontrolPassingArgs = PhotocontrolPassingArgs(source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0)
            override fun newArray(size: Int): Array<PhotocontrolPassingArgs?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(photocontrolId)
        // The flag is written as an int so that createFromParcel can rebuild it with a non-zero
        // test.
        parcel.writeInt(if (isNotification) 1 else 0)
    }
}
