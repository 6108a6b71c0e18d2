/*
 * Holds a driver's profile settings as parsed from JSON by a Moshi-generated adapter, and lets
 * them be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order: fifteen nullable strings, then the
 * permissions map as a count followed by key/flag pairs, then a presence flag for announcements
 * followed by their count and entries. CREATOR sends unparcelling through the secondary
 * constructor.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsData(
    val last_name: String?,
    val first_name: String?,
    val middle_name: String?,
    val region: String?,
    val gender: String?,
    val phone: String?,
    val email: String?,
    val birthday: String?,
    val user_photo: String?,
    val passport: String?,
    val passport_issue: String?,
    val passport_issued_by: String?,
    val driver_license: String?,
    val driver_license_issue: String?,
    val address: String?,
    val permissions: Map<String, Boolean>,
    val announcements: List<Announcement>? = null
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableMapOf<String, Boolean>().apply {
            // The range bound calls readInt once, so the count is read before any pair. Flags
            // travel as ints where nonzero means true; for example, {"a": true} is read back from
            // the sequence 1, "a", 1. A null key throws at the !! below.
            for (i in 0 until parcel.readInt()) {
                val key = parcel.readString()
                val value = parcel.readInt() != 0
                put(key!!,value)
            }
        },
        if (parcel.readInt() != 0) arrayListOf<Announcement>().apply {
            for (i in 0 until parcel.readInt()) {
                // Each announcement is read by its own creator, which must consume exactly what
                // Announcement.writeToParcel wrote.
                add(Announcement.CREATOR.createFromParcel(parcel))
            }
        } else null
    ) {
    }

    /**
     * Any change to this write sequence must be mirrored in the Parcel constructor, or later
     * fields will be read from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(last_name)
            writeString(first_name)
            writeString(middle_name)
            writeString(region)
            writeString(gender)
            writeString(phone)
            writeString(email)
            writeString(birthday)
            writeString(user_photo)
            writeString(passport)
            writeString(passport_issue)
            writeString(passport_issued_by)
            writeString(driver_license)
            writeString(driver_license_issue)
            writeString(address)
            writeInt(permissions.size)
            for ((key, value) in permissions) {
                writeString(key)
                writeInt(if (value) 1 else 0)
            }
            if (announcements != null) {
                writeInt(1)
                writeInt(announcements.size)
                for (a in announcements) {
                    a.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProfileSettingsData> {
        override fun createFromParcel(parcel: Parcel): ProfileSettingsData {
            return ProfileSettingsData(parcel)
        }

        override fun newArray(size: Int): Array<ProfileSettingsData?> {
            return arrayOfNulls(size)
        }
    }
}
