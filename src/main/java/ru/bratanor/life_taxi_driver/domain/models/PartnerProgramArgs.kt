/*
 * Carries a park id, a user id and a domain through a Parcel as three strings in a fixed order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerProgramArgs(
	val parkId: String,
	val userId: String,
	val domain: String,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(parkId)
		parcel.writeString(userId)
		parcel.writeString(domain)
	}
	
	companion object {
		
		@JvmField
		val CREATOR: Parcelable.Creator<PartnerProgramArgs> = object : Parcelable.Creator<PartnerProgramArgs> {
			override fun createFromParcel(parcel: Parcel): PartnerProgramArgs {
				// The positional arguments follow write order: parkId, userId, domain. Reordering
				// either side swaps the values without any error, and any null read throws
				// NullPointerException.
				return PartnerProgramArgs(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
			}
			
			override fun newArray(size: Int): Array<PartnerProgramArgs?> {
				return arrayOfNulls(size)
			}
		}
	}
}
