/*
 * Wraps a park id and a user id as a Parcelable. It writes both strings and reads them back in the
 * same order, so the two ids are never swapped.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileSettingsArgs(
    val parkId: String,
    val userId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSettingsArgs> = object : Parcelable.Creator<ProfileSettingsArgs> {
            // Both reads assert non-null, so a parcel holding a null string throws.
            override fun createFromParcel(source: Parcel): ProfileSettingsArgs = ProfileSettingsArgs(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<ProfileSettingsArgs?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }
}
