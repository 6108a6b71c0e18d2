/*
 * Compact shift record that Moshi decodes from JSON and that can be passed between Android
 * components as a Parcelable. Only shift_id, car and start are required; all other fields may be
 * null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftCompact(
    val shift_id: String,
    val car: String,
    val start: String,
    val end: String?,
    val duration: String?,
    val income: String?,
    val trips: String?,
    val tariff_name: String?
) : Parcelable {

    /**
     * Reads the eight strings in the same order that writeToParcel writes them. The first three
     * use !!, so a null in any of those slots throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shift_id)
        parcel.writeString(car)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(duration)
        parcel.writeString(income)
        parcel.writeString(trips)
        parcel.writeString(tariff_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShiftCompact> {
            override fun createFromParcel(parcel: Parcel): ShiftCompact {
                return ShiftCompact(parcel)
            }

            override fun newArray(size: Int): Array<ShiftCompact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
