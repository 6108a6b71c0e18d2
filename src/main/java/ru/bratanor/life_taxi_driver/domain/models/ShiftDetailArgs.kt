/*
 * Packs park, user and shift ids into a Parcel and rebuilds them from it.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ShiftDetailArgs(
    val parkId: String,
    val userId: String,
    val shiftId: String
): Parcelable {

    /**
     * The write order parkId, userId, shiftId must match the read order in createFromParcel, since
     * Parcel fields are positional.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(shiftId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShiftDetailArgs> {

        override fun createFromParcel(parcel: Parcel): ShiftDetailArgs {
            // The non-null assertions throw if a string reads back null.
            return ShiftDetailArgs(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShiftDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
