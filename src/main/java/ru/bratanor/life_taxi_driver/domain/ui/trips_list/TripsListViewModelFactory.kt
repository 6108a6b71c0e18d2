/*
 * Builds TripsListViewModel from the repository and arguments it holds, and rejects any other
 * requested class.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trips_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs

class TripsListViewModelFactory(
    private val userRepository: UserRepository,
    private val tripsListArgs: TripsListArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts a superclass of TripsListViewModel, such as ViewModel itself. The unchecked
        // cast relies on that check.
        if (modelClass.isAssignableFrom(TripsListViewModel::class.java)) {
            return TripsListViewModel(userRepository, tripsListArgs) as T
        }
        // Any unrelated class fails here rather than at a later cast.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
