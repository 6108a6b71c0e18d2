/*
 * Carries park, user and photocontrol ids, a title and a notification flag through an Android
 * Parcel. writeToParcel and CREATOR must keep the same field order, because the parcel stores
 * values only by position.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PhotocontrolDetailArgs(
    val parkId: String,
    val userId: String,
    val photocontrolId: String,
    val title: String,
    val isNotification: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotocontrolDetailArgs> = object : Parcelable.Creator<PhotocontrolDetailArgs> {
            // Any non-zero int reads back as true, and a null string fails the not-null assertion.
            override fun createFromParcel(source: Parcel): PhotocontrolDetailArgs = PhotocontrolDetailArgs(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0)
            override fun newArray(size: Int): Array<PhotocontrolDetailArgs?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(photocontrolId)
        parcel.writeString(title)
        parcel.writeInt(if (isNotification) 1 else 0)
    }
}
