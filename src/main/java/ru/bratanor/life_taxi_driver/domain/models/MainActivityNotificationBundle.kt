/*
 * Holds one notification event's fields as nullable, mutable strings and makes them Parcelable so
 * they can travel between Android components. Every property defaults to null, and writeToParcel
 * and the Parcel constructor move all nine in one fixed order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MainActivityNotificationBundle(
    var eventType: String? = null,
    var cabinetId: String? = null,
    var userId: String? = null,
    var title: String? = null,
    var newsId: String? = null,
    var chatId: String? = null,
    var messageId: String? = null,
    var messageText: String? = null,
    var photocontrolId: String? = null
): Parcelable {
    /**
     * No read uses !!, so a field written as null comes back null; the read order must match
     * writeToParcel or values land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType)
        parcel.writeString(cabinetId)
        parcel.writeString(userId)
        parcel.writeString(title)
        parcel.writeString(newsId)
        parcel.writeString(chatId)
        parcel.writeString(messageId)
        parcel.writeString(messageText)
        parcel.writeString(photocontrolId)
    }

    /**
     * Returns 0, as no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainActivityNotificationBundle> = object : Parcelable.Creator<MainActivityNotificationBundle> {
            override fun createFromParcel(parcel: Parcel): MainActivityNotificationBundle {
                return MainActivityNotificationBundle(parcel)
            }

            override fun newArray(size: Int): Array<MainActivityNotificationBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
