/*
 * Lets park, user, status and display values be sent between Android components as a Parcelable.
 * writeToParcel writes the ten properties in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so adding or reordering a property means changing both methods
 * together. The static CREATOR field is how Android finds the Creator when it rebuilds an
 * instance.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class BottomNavigationArgs (
        val parkId: String,
        val userId: String,
        val status: Int,
        val statusText: String? = null,
        val userName: String? = null,
        val domain: String,
        val userPhoto: String,
        val parkName: String,
        var totalParks: Int,
        val isNotification: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeInt(status)
        parcel.writeString(statusText)
        parcel.writeString(userName)
        parcel.writeString(domain)
        parcel.writeString(userPhoto)
        parcel.writeString(parkName)
        parcel.writeInt(totalParks)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0; createFromParcel
        // treats any non-zero int as true.
        parcel.writeInt(if(isNotification) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BottomNavigationArgs> {
        override fun createFromParcel(parcel: Parcel): BottomNavigationArgs {
            // Only statusText and userName may come back null; the other strings use !!, so a
            // parcel holding null there throws NullPointerException.
            return BottomNavigationArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BottomNavigationArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomNavigationArgs> = Creator()
    }
}
