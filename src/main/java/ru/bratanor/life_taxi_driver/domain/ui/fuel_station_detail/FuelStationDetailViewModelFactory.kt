/*
 * Builds the fuel station detail ViewModel with the repository and navigation arguments it needs,
 * because the default provider can only call a no-argument constructor.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.domain.models.FuelStationDetailArgs

class FuelStationDetailViewModelFactory(
    private val fuelsRepository: FuelsRepository,
    private val args: FuelStationDetailArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only FuelStationDetailViewModel or one of its supertypes passes this check; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FuelStationDetailViewModel::class.java)) {
            return FuelStationDetailViewModel(fuelsRepository,args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
