/*
 * Lets ViewModelProvider build a TripDetailViewModel with the repository and navigation arguments
 * that its constructor requires.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trip_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs

class TripDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: TripDetailArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself. Any
        // other class falls through to the exception.
        if (modelClass.isAssignableFrom(TripDetailViewModel::class.java)) {
            // This holds because the branch only runs when T is TripDetailViewModel or a supertype
            // of it.
            @Suppress("UNCHECKED_CAST")
            return TripDetailViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
