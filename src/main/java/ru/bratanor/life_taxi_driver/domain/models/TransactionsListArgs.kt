/*
 * Packs a park ID and user ID into a Parcel for passing between screens; CREATOR must read the
 * strings in the same order that writeToParcel writes them.
 */
package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TransactionsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TransactionsListArgs> {
        override fun createFromParcel(parcel: Parcel): TransactionsListArgs {
            val parkId = parcel.readString()
            val userId = parcel.readString()
            // Both fields are non-null, so a null string read from the parcel makes !! throw a
            // NullPointerException.
            return TransactionsListArgs(parkId!!, userId!!)
        }

        override fun newArray(size: Int): Array<TransactionsListArgs?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }
}
