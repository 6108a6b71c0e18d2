/*
 * Moves the single required RequestPayoutArgs value into and out of a Bundle for Navigation
 * argument passing. toBundle writes it under the key "requestPayoutArgs", and fromBundle reads
 * that same key back to rebuild the holder, so the key string must stay identical in both methods.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null, so a sender
 * must always supply a non-null value.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.RequestPayoutArgs

data class RequestPayoutFragmentArgs(
    val requestPayoutArgs: RequestPayoutArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // RequestPayoutArgs is a fixed type, so this check gives the same answer on every call;
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
            result.putParcelable("requestPayoutArgs", this.requestPayoutArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
            result.putSerializable("requestPayoutArgs", this.requestPayoutArgs as Serializable)
        } else {
            throw UnsupportedOperationException(RequestPayoutArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): RequestPayoutFragmentArgs {
            // The class loader is set before reading so the Bundle can find the app's
            // RequestPayoutArgs class when it unparcels the stored value.
            bundle.classLoader = RequestPayoutFragmentArgs::class.java.classLoader
            val __requestPayoutArgs : RequestPayoutArgs?
            if (bundle.containsKey("requestPayoutArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)
                        || Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException rather than the IllegalArgumentException below.
                    __requestPayoutArgs = bundle.get("requestPayoutArgs") as RequestPayoutArgs?
                } else {
                    throw UnsupportedOperationException(RequestPayoutArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__requestPayoutArgs == null) {
                    throw IllegalArgumentException("Argument \"requestPayoutArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestPayoutArgs\" is missing and does not have an android:defaultValue")
            }
            return RequestPayoutFragmentArgs(__requestPayoutArgs)
        }
    }
}
