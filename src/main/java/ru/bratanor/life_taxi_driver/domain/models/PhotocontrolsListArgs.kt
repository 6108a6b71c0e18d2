/*
 * Packs a park id, a user id and a notification flag into an Android Parcel and rebuilds them in
 * the same positional order, with the flag stored as an int.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PhotocontrolsListArgs(
    val parkId: String,
    val userId: String,
    val isNotification: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotocontrolsListArgs> = object : Parcelable.Creator<PhotocontrolsListArgs> {
            // The flag is read last because it is written last, and a null id throws here.
            override fun createFromParcel(source: Parcel): PhotocontrolsListArgs = PhotocontrolsListArgs(source.readString()!!, source.readString()!!, source.readInt() != 0)
            override fun newArray(size: Int): Array<PhotocontrolsListArgs?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeInt(if (isNotification) 1 else 0)
    }
}
