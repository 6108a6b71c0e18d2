/*
 * Converts the fuel stations list screen's navigation argument into a Bundle and back, under the
 * key "args". toBundle and fromBundle must agree on that key and on how the type is stored.
 * Reading throws when the key is absent, the value is null, or the type can't be stored in a
 * Bundle.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.FuelStationsListArgs

data class FuelStationsListFragmentArgs(
        val args: FuelStationsListArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FuelStationsListArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelStationsListArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(FuelStationsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelStationsListFragmentArgs {
            // The bundle gets this class's loader so that the stored argument class can be
            // resolved when it is read back.
            bundle.classLoader = FuelStationsListFragmentArgs::class.java.classLoader
            val __fuelsFragment_optional_input__: FuelStationsListArgs?
            if (bundle.containsKey("args")){
                if (Parcelable::class.java.isAssignableFrom(FuelStationsListArgs::class.java) || Serializable::class.java.isAssignableFrom(FuelStationsListArgs::class.java)){
                    // The cast accepts null, so a stored null value reaches the non-null check
                    // below instead of failing here.
                    __fuelsFragment_optional_input__ = bundle.get("args") as FuelStationsListArgs?
                } else {
                    throw UnsupportedOperationException(FuelStationsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            val result: FuelStationsListArgs
            if (__fuelsFragment_optional_input__ != null) {
                result = __fuelsFragment_optional_input__
            } else {
                throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
            }
            return FuelStationsListFragmentArgs(result)
        }
    }
}
