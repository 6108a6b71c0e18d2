/*
 * Carries a park id and a user id through a Parcel as two strings.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PayoutSettingsArgs(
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
		val CREATOR: Parcelable.Creator<PayoutSettingsArgs> = object : Parcelable.Creator<PayoutSettingsArgs> {
			override fun createFromParcel(parcel: Parcel): PayoutSettingsArgs {
				// Reads positionally in write order, parkId then userId. Swapping the writes would
				// swap the values without any error, and a null read throws NullPointerException.
				return PayoutSettingsArgs(parcel.readString()!!, parcel.readString()!!)
			}
			
			override fun newArray(size: Int): Array<PayoutSettingsArgs?> {
				return arrayOfNulls(size)
			}
		}
	}
	
	
}
