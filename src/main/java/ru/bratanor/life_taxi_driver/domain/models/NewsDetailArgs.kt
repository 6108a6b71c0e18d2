/*
 * Passes park, user and news identifiers plus a title as a Parcelable, writing and reading the
 * fields in one fixed order.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class NewsDetailArgs(
    val parkId: String,
    val userId: String,
    val newsId: String,
    val newsTitle: String,
    val isNotification: Boolean = false
) : Parcelable {

    /**
     * The flag travels as an Int, 1 for true and 0 for false, and any nonzero value reads back as
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(newsId)
        parcel.writeString(newsTitle)
        parcel.writeInt(if (isNotification) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion object itself is the CREATOR that Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<NewsDetailArgs> {
        override fun createFromParcel(parcel: Parcel): NewsDetailArgs = NewsDetailArgs(parcel)

        override fun newArray(size: Int): Array<NewsDetailArgs?> = arrayOfNulls(size)
    }
}
