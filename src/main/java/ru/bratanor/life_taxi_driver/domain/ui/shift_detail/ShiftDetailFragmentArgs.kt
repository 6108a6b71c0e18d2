/*
 * Holds the one navigation argument of the shift detail screen and moves it in and out of a Bundle
 * under the key "shiftDetailArgs". toBundle checks at runtime whether ShiftDetailArgs is
 * Parcelable or Serializable to choose how to store it. fromBundle reads the same key back, so the
 * two methods must keep the key string the same.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.ShiftDetailArgs

data class ShiftDetailFragmentArgs(
    val shiftDetailArgs: ShiftDetailArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both is stored as Parcelable. A type that
        // is neither makes toBundle throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
            result.putParcelable("shiftDetailArgs", this.shiftDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
            result.putSerializable("shiftDetailArgs", this.shiftDetailArgs as Serializable)
        } else {
            throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShiftDetailFragmentArgs {
            // The class loader is set before any read so the Bundle can load the ShiftDetailArgs
            // class when it unpacks the value.
            bundle.classLoader = ShiftDetailFragmentArgs::class.java.classLoader
            val __shiftDetailArgs : ShiftDetailArgs?
            if (bundle.containsKey("shiftDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
                    __shiftDetailArgs = bundle.get("shiftDetailArgs") as ShiftDetailArgs?
                } else {
                    throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails the same way as a missing key, so the
                // constructor always gets a non-null value.
                if (__shiftDetailArgs == null) {
                    throw IllegalArgumentException("Argument \"shiftDetailArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shiftDetailArgs\" is missing and does not have an android:defaultValue")
            }
            return ShiftDetailFragmentArgs(__shiftDetailArgs)
        }
    }
}
