/*
 * Carries identifiers, station details and two flags as a Parcelable value for passing between
 * Android components. writeToParcel writes fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both lists must
 * change together.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FuelStationDetailArgs(
    val parkId: String,
    val userId: String,
    val apiKey: String,
    val service: String,
    val stationId: String,
    val title: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val name: String,
    val orderBefore: Boolean,
    val takeBefore: Boolean,
    val columns: String?,
    val columnFuels: String?
): Parcelable {
    /**
     * The first ten reads use !!, so a null string there throws NullPointerException; only columns
     * and columnFuels may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(apiKey)
        parcel.writeString(service)
        parcel.writeString(stationId)
        parcel.writeString(title)
        parcel.writeString(address)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(name)
        // Booleans travel as ints: true writes 1, false writes 0, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (orderBefore) 1 else 0)
        parcel.writeInt(if (takeBefore) 1 else 0)
        parcel.writeString(columns)
        parcel.writeString(columnFuels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelStationDetailArgs> = object : Parcelable.Creator<FuelStationDetailArgs> {
            override fun createFromParcel(parcel: Parcel): FuelStationDetailArgs {
                return FuelStationDetailArgs(parcel)
            }

            override fun newArray(size: Int): Array<FuelStationDetailArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
