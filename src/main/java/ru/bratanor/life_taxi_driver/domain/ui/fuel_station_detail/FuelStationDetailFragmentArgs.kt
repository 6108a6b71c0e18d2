/*
 * Wraps one FuelStationDetailArgs value as navigation arguments and converts it to and from a
 * Bundle under the key "args". Both toBundle and fromBundle check at runtime whether
 * FuelStationDetailArgs implements Parcelable or Serializable to decide how to store it. Both
 * throw UnsupportedOperationException when it implements neither.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.FuelStationDetailArgs

data class FuelStationDetailFragmentArgs(
    val args: FuelStationDetailArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FuelStationDetailArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelStationDetailArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(FuelStationDetailArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelStationDetailFragmentArgs {
            // The class loader is set before reading so the stored object's class can be resolved
            // when the bundle is unparcelled.
            bundle.setClassLoader(FuelStationDetailFragmentArgs::class.java.getClassLoader())
            val __args : FuelStationDetailArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(FuelStationDetailArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(FuelStationDetailArgs::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so one cast
                    // covers both cases.
                    __args = bundle.get("args") as FuelStationDetailArgs?
                } else {
                    throw UnsupportedOperationException(FuelStationDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, and so is a missing key; no
                // default value exists.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return FuelStationDetailFragmentArgs(__args)
        }
    }
}
