/*
 * Converts the optional trips-list argument between a navigation Bundle and a typed object.
 * toBundle stores it under the "tripsListArgs" key as Parcelable or Serializable, depending on
 * which interface TripsListArgs implements. fromBundle reads that same key back and yields null
 * when the key is absent.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trips_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs

data class TripsListFragmentArgs(
    val tripsListArgs: TripsListArgs? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so a null argument is still
        // written under the key.
        if (Parcelable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
            result.putParcelable("tripsListArgs", this.tripsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
            result.putSerializable("tripsListArgs", this.tripsListArgs as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripsListFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app-defined Parcelable classes.
            bundle.classLoader = TripsListFragmentArgs::class.java.classLoader
            val __tripsListArgs : TripsListArgs?
            if (bundle.containsKey("tripsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(TripsListArgs::class.java) || Serializable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
                    __tripsListArgs = bundle.get("tripsListArgs") as TripsListArgs?
                } else {
                    // This is reached only when the key is present and the type implements neither
                    // interface.
                    throw UnsupportedOperationException(TripsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tripsListArgs = null
            }
            return TripsListFragmentArgs(__tripsListArgs)
        }
    }
}
