/*
 * Packs park and user ids into a Parcel and rebuilds them in the same order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ShiftsListArgs(
    val parkId: String,
    val userId: String
): Parcelable {

    /**
     * parkId is written first, so createFromParcel must read it first; reordering would swap the
     * two ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShiftsListArgs> {

        override fun createFromParcel(parcel: Parcel): ShiftsListArgs {
            // Throws if either string reads back null.
            return ShiftsListArgs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShiftsListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
