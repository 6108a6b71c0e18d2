package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable arguments for the new-requisites screen. preferredType ("qiwi", "card" or "bank")
 * preselects the requisite form; null lets the driver choose.
 */
data class AddNewPayoutRequisitesArgs(
    val parkId: String,
    val userId: String,
    val preferredType: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order parkId, userId, preferredType must match createFromParcel.
        parcel.writeString(parkId)
        parcel.writeString(userId)
        // writeString accepts null, so a null preferredType reads back as null.
        parcel.writeString(preferredType)
    }

    override fun describeContents(): Int {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0
    }

    /**
     * The companion object is named CREATOR because Parcelable looks for a static field of that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<AddNewPayoutRequisitesArgs> {

        override fun createFromParcel(parcel: Parcel): AddNewPayoutRequisitesArgs {
            // Only preferredType may read back null.
            return AddNewPayoutRequisitesArgs(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<AddNewPayoutRequisitesArgs?> {
            return arrayOfNulls(size)
        }
    }
}
