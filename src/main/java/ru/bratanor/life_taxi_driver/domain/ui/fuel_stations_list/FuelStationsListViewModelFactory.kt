/*
 * Creates the stations list ViewModel with the repository, navigation arguments and marker icon,
 * because the default provider can't pass constructor arguments. The icon may be null.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.BitmapDescriptor

import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.domain.models.FuelStationsListArgs

class FuelStationsListViewModelFactory(
    private val fuelsRepository: FuelsRepository,
    private val args: FuelStationsListArgs,
    private val icon: BitmapDescriptor?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only FuelStationsListViewModel or one of its supertypes is accepted; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FuelStationsListViewModel::class.java)) {
            return FuelStationsListViewModel(fuelsRepository, args, icon) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
