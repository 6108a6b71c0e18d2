/*
 * Carries the optional ParkUserDetailArgs into the fragment through a Bundle under the key
 * "parkUserDetailArgs". toBundle writes it and fromBundle reads it back, so both must keep the
 * same key and the same Parcelable-or-Serializable choice.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.ParkUserDetailArgs

data class ParkUserDetailFragmentArgs(val parkUserDetailArgs: ParkUserDetailArgs? = null) :
    NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; if the type is neither, the bundle stays empty and
        // fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
            result.putParcelable("parkUserDetailArgs", this.parkUserDetailArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
            result.putSerializable("parkUserDetailArgs", this.parkUserDetailArgs as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkUserDetailFragmentArgs {
            // Sets the class loader so the app's own argument class can be unmarshalled from the
            // bundle.
            bundle.classLoader = ParkUserDetailFragmentArgs::class.java.classLoader
            val __parkUserDetailArgs: ParkUserDetailArgs?
            if (bundle.containsKey("parkUserDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java) || Serializable::class.java.isAssignableFrom(
                        ParkUserDetailArgs::class.java
                    )
                ) {
                    __parkUserDetailArgs =
                        bundle.get("parkUserDetailArgs") as ParkUserDetailArgs?
                } else {
                    // A present key whose type is neither Parcelable nor Serializable is rejected.
                    throw UnsupportedOperationException(ParkUserDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __parkUserDetailArgs = null
            }
            return ParkUserDetailFragmentArgs(__parkUserDetailArgs)
        }
    }
}
