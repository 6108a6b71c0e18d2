/*
 * Makes a car choice Parcelable by hand. writeToParcel writes car_id, name and photo as strings,
 * and Creator reads them back in that same order, so the two must always change together.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcel
import android.os.Parcelable

data class ShiftSettingsCar(
    val car_id: String,
    val name: String,
    val photo: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftSettingsCar> = Creator()
    }

    class Creator : Parcelable.Creator<ShiftSettingsCar> {
        /**
         * Each read uses !!, so a parcel holding a null string throws NullPointerException.
         */
        override fun createFromParcel(`in`: Parcel): ShiftSettingsCar =
            ShiftSettingsCar(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!)

        override fun newArray(size: Int): Array<ShiftSettingsCar?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(car_id)
        parcel.writeString(name)
        parcel.writeString(photo)
    }
}
