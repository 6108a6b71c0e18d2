/*
 * Describes one park contact as a Parcelable, storing its type by enum name alongside the contact
 * strings and an optional display name.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ParkContact(
    var type: ParkContactType,
    var contact: String,
    var contactData: String,
    var contactName: String?,
) : Parcelable {

    /**
     * valueOf throws if the stored name matches no ParkContactType constant, so renaming a
     * constant breaks parcels written with the old name.
     */
    private constructor(parcel: Parcel) : this(
        ParkContactType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(contact)
        parcel.writeString(contactData)
        parcel.writeString(contactName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParkContact> {
        override fun createFromParcel(parcel: Parcel): ParkContact = ParkContact(parcel)

        override fun newArray(size: Int): Array<ParkContact?> = arrayOfNulls(size)
    }
}
