/*
 * Bundles four strings as a Parcelable for handing between Android components; writeToParcel
 * writes them in declaration order and the Parcel constructor reads them back in that order, so
 * the two must stay aligned.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FuelStationsListArgs(
    val parkId: String,
    val userId: String,
    val apiKey: String,
    val service: String
): Parcelable {
    /**
     * Each read uses !!, so a null string in the parcel throws NullPointerException instead of
     * building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(apiKey)
        parcel.writeString(service)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelStationsListArgs> = object : Parcelable.Creator<FuelStationsListArgs> {
            override fun createFromParcel(parcel: Parcel): FuelStationsListArgs {
                return FuelStationsListArgs(parcel)
            }

            override fun newArray(size: Int): Array<FuelStationsListArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
