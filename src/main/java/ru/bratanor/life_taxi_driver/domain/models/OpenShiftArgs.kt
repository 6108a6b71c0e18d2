/*
 * Passes park and user identifiers as a Parcelable, writing parkId and then userId and reading
 * them back in that order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class OpenShiftArgs(
    val parkId: String,
    val userId: String
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion object CREATOR exposes it as the static field that the Parcelable
     * mechanism requires.
     */
    companion object CREATOR : Parcelable.Creator<OpenShiftArgs> {
        override fun createFromParcel(parcel: Parcel): OpenShiftArgs = OpenShiftArgs(parcel)

        override fun newArray(size: Int): Array<OpenShiftArgs?> = arrayOfNulls(size)
    }
}
