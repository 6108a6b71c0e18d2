/*
 * Holds one announcement decoded from JSON by a Moshi-generated adapter, whose keys match the
 * snake_case property names. It also implements Parcelable, so it can be written to and rebuilt
 * from a Parcel.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Announcement(
    val news_id: String,
    val date: String,
    val title: String,
    val creator_name: String? = null
): Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(news_id)
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(creator_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Announcement> {
        /**
         * The first three strings are forced non-null with !!, so a null there throws
         * NullPointerException, while creator_name may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Announcement {
            return Announcement(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
