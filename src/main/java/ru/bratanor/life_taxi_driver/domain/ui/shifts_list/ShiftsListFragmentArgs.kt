/*
 * Carries the ShiftsListArgs navigation argument to and from a Bundle under the key
 * "shiftsListArgs". toBundle chooses putParcelable or putSerializable depending on which interface
 * ShiftsListArgs implements, and prefers Parcelable when both apply. fromBundle reads the same key
 * back. The two methods must use the same key string, or a round trip fails with the
 * missing-argument error.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shifts_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs

data class ShiftsListFragmentArgs(
    val shiftsListArgs: ShiftsListArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
            result.putParcelable("shiftsListArgs", this.shiftsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
            result.putSerializable("shiftsListArgs", this.shiftsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShiftsListFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own ShiftsListArgs class
            // when it is unparcelled.
            bundle.classLoader = ShiftsListFragmentArgs::class.java.classLoader
            val __shiftsListArgs : ShiftsListArgs?
            if (bundle.containsKey("shiftsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
                    // The generic get works for both the Parcelable and the Serializable storage
                    // paths used by toBundle.
                    __shiftsListArgs = bundle.get("shiftsListArgs") as ShiftsListArgs?
                    if (__shiftsListArgs == null) {
                        throw IllegalArgumentException("Argument \"shiftsListArgs\" is " +
                                "marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument is required and has no fallback, so an absent key always throws.
                throw IllegalArgumentException("Required argument \"shiftsListArgs\" is" +
                        " missing and does not have an android:defaultValue")
            }
            return ShiftsListFragmentArgs(__shiftsListArgs)
        }
    }
}
