/*
 * Carries a park id and a user id through a Parcel. writeToParcel and CREATOR must use the same
 * field order, parkId then userId.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ParkContactsArgs(
	val parkId: String,
	val userId: String,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(parkId)
		parcel.writeString(userId)
	}
	
	companion object {
		
		@JvmField
		val CREATOR: Parcelable.Creator<ParkContactsArgs> = object : Parcelable.Creator<ParkContactsArgs> {
			override fun createFromParcel(parcel: Parcel): ParkContactsArgs {
				// Both strings are read back in write order, and a null from the parcel fails here
				// with NullPointerException.
				return ParkContactsArgs(
					parkId = parcel.readString()!!,
					userId = parcel.readString()!!,
				)
			}
			
			override fun newArray(size: Int): Array<ParkContactsArgs?> {
				return arrayOfNulls(size)
			}
			
		}
	}
	
	
}
