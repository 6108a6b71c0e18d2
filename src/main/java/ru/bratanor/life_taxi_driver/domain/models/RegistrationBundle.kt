/*
 * Carries an optional name, surname, third name and promocode through an Android Parcel. All four
 * default to null and are written and read in the same fixed order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RegistrationBundle(
    val name: String? = null,
    val surname: String? = null,
    val thirdName: String? = null,
    val promocode: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationBundle> = object : Parcelable.Creator<RegistrationBundle> {
            // These reads keep nulls without any assertion, so an absent field round-trips as null
            // instead of throwing.
            override fun createFromParcel(source: Parcel): RegistrationBundle = RegistrationBundle(source.readString(), source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<RegistrationBundle?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(thirdName)
        parcel.writeString(promocode)
    }
}
