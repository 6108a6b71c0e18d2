/*
 * Packs park, user and trip IDs into a Parcel for a trip detail screen. createFromParcel reads the
 * three strings in exactly the order that writeToParcel writes them, so adding or reordering a
 * field means editing both.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TripDetailArgs(
    val parkId: String,
    val userId: String,
    val tripId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TripDetailArgs> {
        override fun createFromParcel(parcel: Parcel): TripDetailArgs {
            val parkId = parcel.readString()
            val userId = parcel.readString()
            val tripId = parcel.readString()
            // Any null string read here fails the !! check with a NullPointerException.
            return TripDetailArgs(parkId!!, userId!!, tripId!!)
        }

        override fun newArray(size: Int): Array<TripDetailArgs?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(tripId)
    }
}
