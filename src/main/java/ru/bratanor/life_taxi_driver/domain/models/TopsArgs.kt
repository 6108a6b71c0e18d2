/*
 * Packs park and user ids into a Parcel and restores them in the same order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TopsArgs(
    val parkId: String,
    val userId: String
): Parcelable {

    /**
     * The reads in createFromParcel follow this same order, because both fields are positional,
     * not keyed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopsArgs> {

        override fun createFromParcel(parcel: Parcel): TopsArgs {
            return TopsArgs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
