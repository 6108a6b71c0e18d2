/*
 * Both ids are written and read back in the same order, parkId then userId. They are non-null, so
 * createFromParcel's !! only holds for parcels written by writeToParcel.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable arguments for the balance top-up screen, carrying park and user ids.
 */
data class ReplenishBalanceArgs(
    val parkId: String,
    val userId: String
): Parcelable {

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplenishBalanceArgs> {

        override fun createFromParcel(parcel: Parcel): ReplenishBalanceArgs {
            return ReplenishBalanceArgs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReplenishBalanceArgs?> {
            return arrayOfNulls(size)
        }
    }
}
