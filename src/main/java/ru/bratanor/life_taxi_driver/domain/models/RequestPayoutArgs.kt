package ru.bratanor.life_taxi_driver.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable arguments for the payout request screen: the amounts as the server sends them
 * (strings), whether the driver may choose the payout mode, the current mode ("1" is instant) and
 * the daily limit and its used part, which the server may omit.
 */
data class RequestPayoutArgs(
    val parkId: String,
    val userId: String,
    val minAmount: String,
    val availableAmount: String,
    val payoutsModeSelect: Boolean,
    val payoutsMode: String?,
    val dailyPayoutLimit: String?,
    val dailyPayoutUsed: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the read order in createFromParcel.
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(minAmount)
        parcel.writeString(availableAmount)
        // The flag travels as an Int, 1 or 0, and createFromParcel reads any nonzero value as
        // true.
        parcel.writeInt(if (payoutsModeSelect) 1 else 0)
        // The last three strings may be null. writeString stores null, and their reads carry no
        // !!.
        parcel.writeString(payoutsMode)
        parcel.writeString(dailyPayoutLimit)
        parcel.writeString(dailyPayoutUsed)
    }

    override fun describeContents(): Int {
        // Zero, because the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestPayoutArgs> {

        override fun createFromParcel(parcel: Parcel): RequestPayoutArgs {
            // The first four strings must have been written non-null, or the !! throws while
            // reading.
            return RequestPayoutArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestPayoutArgs?> {
            return arrayOfNulls(size)
        }
    }
}
