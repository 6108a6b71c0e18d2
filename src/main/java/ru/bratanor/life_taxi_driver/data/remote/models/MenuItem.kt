/*
 * Menu entry that Moshi reads from JSON and that Android can pass through a Parcel. writeToParcel
 * and Creator.createFromParcel must use the same field order: id, title, available as 0 or 1, then
 * a presence flag for badge, followed by the badge value only when it exists.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItem(
    val id: String,
    val title: String,
    val available: Boolean,
    val badge: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (available) 1 else 0)
        // The flag tells the reader whether one more int follows; badge 5 writes 1 then 5, while a
        // null badge writes only 0.
        parcel.writeInt(if (badge != null) 1 else 0)
        if (badge != null) {
            parcel.writeInt(badge)
        }
    }

    class Creator : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                available = parcel.readInt() != 0,
                badge = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = Creator()
    }
}
