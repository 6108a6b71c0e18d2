/*
 * Carries the one TripDetailArgs value that the trip-detail screen needs into and out of a Bundle
 * under the key "tripDetailArgs". toBundle writes the value and fromBundle reads it back, so both
 * must use the same key and the same Parcelable-or-Serializable choice.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trip_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs

data class TripDetailFragmentArgs(val tripDetailArgs: TripDetailArgs) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance. Parcelable is tested first, so
        // a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
            result.putParcelable("tripDetailArgs", this.tripDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
            result.putSerializable("tripDetailArgs", this.tripDetailArgs as Serializable)
        } else {
            throw UnsupportedOperationException(TripDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripDetailFragmentArgs {
            // The classloader is set before reading so the bundle can unparcel the app's own
            // TripDetailArgs class.
            bundle.classLoader = TripDetailFragmentArgs::class.java.classLoader
            if (bundle.containsKey("tripDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java) || Serializable::class.java.isAssignableFrom(
                        TripDetailArgs::class.java
                    )
                ) {
                    // bundle.get returns whatever is stored under the key. A non-null value of
                    // some other type fails this cast with ClassCastException, not
                    // IllegalArgumentException.
                    val argument = bundle.get("tripDetailArgs") as TripDetailArgs?
                    if (argument != null) {
                        return TripDetailFragmentArgs(argument)
                    }
                    throw IllegalArgumentException("Argument \"tripDetailArgs\" is marked as non-null but was passed a null value.")
                }
                throw UnsupportedOperationException(TripDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // An absent key is fatal because this argument has no default to fall back on.
            throw IllegalArgumentException("Required argument \"tripDetailArgs\" is missing and does not have an android:defaultValue")
        }
    }
}
