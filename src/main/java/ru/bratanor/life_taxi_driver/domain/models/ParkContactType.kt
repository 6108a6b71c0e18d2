/*
 * Makes the four contact kinds passable in a Parcel by storing only the constant's name. Each
 * constant writes its own name string, and the shared CREATOR turns that string back into a
 * constant with valueOf.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

enum class ParkContactType: Parcelable {
	PHONE {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
		
		override fun describeContents(): Int {
			return 0
		}
		
	},
	EMAIL {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
		
		override fun describeContents(): Int {
			return 0
		}
		
	},
	WHATSAPP {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
		
		override fun describeContents(): Int {
			return 0
		}
		
	},
	TELEGRAM {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
		
		override fun describeContents(): Int {
			return 0
		}
		
	};
	
	
	companion object {
		
		@JvmField
		val CREATOR: Parcelable.Creator<ParkContactType> = object : Parcelable.Creator<ParkContactType> {
			override fun createFromParcel(parcel: Parcel): ParkContactType {
				// valueOf needs the exact name written by writeToParcel. A null string throws
				// NullPointerException, and an unknown name throws IllegalArgumentException.
				return ParkContactType.valueOf(parcel.readString()!!)
			}
			
			override fun newArray(size: Int): Array<ParkContactType?> {
				return arrayOfNulls(size)
			}
			
		}
	}
}
