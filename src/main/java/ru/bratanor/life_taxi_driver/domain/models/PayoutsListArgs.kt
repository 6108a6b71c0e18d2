/*
 * Holds a park id and a user id and converts them to and from an Android Parcel, writing and
 * reading both strings in one fixed order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PayoutsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutsListArgs> = object : Parcelable.Creator<PayoutsListArgs> {
            // Reads follow the write order, and a null string throws at the not-null assertion.
            override fun createFromParcel(source: Parcel): PayoutsListArgs = PayoutsListArgs(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<PayoutsListArgs?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }
}
