/*
 * Passes a notification flag and an optional notification bundle through a Parcel, storing the
 * Boolean as an int.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ParksListArgs(
	val isNotification: Boolean = false,
	val notificationBundle: MainActivityNotificationBundle? = null
) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (isNotification) 1 else 0)
		// Presence flag followed by the bundle itself
		if (notificationBundle != null) {
			parcel.writeInt(1)
			notificationBundle.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}
	
	companion object {
		
		@JvmField
		val CREATOR: Parcelable.Creator<ParksListArgs> = object : Parcelable.Creator<ParksListArgs> {
			override fun createFromParcel(parcel: Parcel): ParksListArgs {
				// Arguments are evaluated left to right, so the first readInt is isNotification
				// and the second is the presence flag. For example, true with no bundle is written
				// as 1, 0 and comes back as true, null.
				return ParksListArgs(parcel.readInt() != 0, if (parcel.readInt() != 0) MainActivityNotificationBundle.CREATOR.createFromParcel(parcel) else null)
			}
			
			override fun newArray(size: Int): Array<ParksListArgs?> {
				return arrayOfNulls(size)
			}
		}
	}
}
