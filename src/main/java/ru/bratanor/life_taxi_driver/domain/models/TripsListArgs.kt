/*
 * Packs a park ID and user ID into a Parcel for a trips list screen; the reading order in
 * createFromParcel mirrors the writing order in writeToParcel.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TripsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TripsListArgs> {
        override fun createFromParcel(parcel: Parcel): TripsListArgs {
            val parkId = parcel.readString()
            val userId = parcel.readString()
            // Both fields are non-null, so a null read fails the !! check.
            return TripsListArgs(parkId!!, userId!!)
        }

        override fun newArray(size: Int): Array<TripsListArgs?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }
}
