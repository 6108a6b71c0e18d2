/*
 * Describes the single navigation action from the stations list to a station's detail screen. It
 * packs the detail arguments into a Bundle under "args" for the destination to read.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.FuelStationDetailArgs

/**
 * The private constructor leaves the companion's factory as the only way to get a direction.
 */
class FuelStationsListFragmentDirections private constructor() {
    private data class ToFuelStationDetailFragment(
            val args: FuelStationDetailArgs
    ) : NavDirections {
        /**
         * Resolves to the action declared as toFuelStationDetailFragment in the app resources.
         */
        override fun getActionId(): Int = R.id.toFuelStationDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // As with the list screen's arguments, Parcelable takes priority over
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(FuelStationDetailArgs::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FuelStationDetailArgs::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(FuelStationDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toFuelStationDetailFragment(args: FuelStationDetailArgs): NavDirections = ToFuelStationDetailFragment(args)
    }
}
