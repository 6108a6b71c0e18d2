/*
 * Bundles park, user and menu data into a Parcelable for passing between Android components. The
 * private parcel constructor reads fields in the same order that writeToParcel writes them. The
 * menu list is sent as a count followed by each item.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable
import ru.bratanor.life_taxi_driver.data.remote.models.MenuItem

data class MenuArgs(
    val parkId: String,
    val userId: String,
    var userPhoto: String,
    var parkName: String,
    var userName: String?,
    var domain: String,
    var totalAccountsCount: Int = 1,
    val menus: MutableList<MenuItem> = arrayListOf()
) : Parcelable {

    /**
     * The !! calls throw if a non-null string field reads back null; only userName may stay null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        totalAccountsCount = parcel.readInt(),
        menus = mutableListOf<MenuItem>().apply {
            // The count written ahead of the items sets how many MenuItem entries follow; a count
            // of zero leaves the list empty.
            val size = parcel.readInt()
            repeat(size) {
                add(MenuItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Clears and refills the same list, because menus is a val and cannot be reassigned.
     */
    fun addMenus(menus: List<MenuItem>) {
        this.menus.clear()
        this.menus.addAll(menus)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(userPhoto)
        parcel.writeString(parkName)
        parcel.writeString(userName)
        parcel.writeString(domain)
        parcel.writeInt(totalAccountsCount)
        parcel.writeInt(menus.size)
        menus.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuArgs> {
            override fun createFromParcel(parcel: Parcel): MenuArgs = MenuArgs(parcel)

            override fun newArray(size: Int): Array<MenuArgs?> = arrayOfNulls(size)
        }
    }
}
