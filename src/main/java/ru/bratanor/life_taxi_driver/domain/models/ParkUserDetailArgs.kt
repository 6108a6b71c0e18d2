/*
 * Bundles park and user details that travel together through a Parcel. writeToParcel stores nine
 * values in constructor order, and CREATOR reads them back in that same order, so adding or moving
 * a field means changing both.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ParkUserDetailArgs(
	val parkId: String,
	val userId: String,
	val status: Int,
	val statusText: String? = null,
	val userName: String? = null,
	val domain: String,
	val userPhoto: String,
	val parkName: String,
	var totalParks: Int,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(parkId)
		parcel.writeString(userId)
		parcel.writeInt(status)
		// statusText and userName may be null. writeString accepts null and readString returns it,
		// so these two round-trip as null.
		parcel.writeString(statusText)
		parcel.writeString(userName)
		parcel.writeString(domain)
		parcel.writeString(userPhoto)
		parcel.writeString(parkName)
		parcel.writeInt(totalParks)
	}
	
	companion object {
		
		@JvmField
		val CREATOR: Parcelable.Creator<ParkUserDetailArgs> = object : Parcelable.Creator<ParkUserDetailArgs> {
			
			override fun createFromParcel(parcel: Parcel): ParkUserDetailArgs {
				// Reads in write order. parkId, userId, domain, userPhoto and parkName throw
				// NullPointerException if a null comes back.
				return ParkUserDetailArgs(
					parkId = parcel.readString()!!,
					userId = parcel.readString()!!,
					status = parcel.readInt(),
					statusText = parcel.readString(),
					userName = parcel.readString(),
					domain = parcel.readString()!!,
					userPhoto = parcel.readString()!!,
					parkName = parcel.readString()!!,
					totalParks = parcel.readInt(),
				)
			}
			
			override fun newArray(size: Int): Array<ParkUserDetailArgs?> {
				return arrayOfNulls(size)
			}
		}
	}
}
