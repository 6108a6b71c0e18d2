/*
 * Builds ParkUserDetailViewModel with a repository and args, because the ViewModel's constructor
 * takes parameters. A request for any class the check rejects throws IllegalArgumentException.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ParkUserDetailArgs

class ParkUserDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ParkUserDetailArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is ParkUserDetailViewModel or one of its supertypes, so a request
        // for ViewModel itself also returns this instance.
        if (modelClass.isAssignableFrom(ParkUserDetailViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return ParkUserDetailViewModel(
                userRepository, args
            ) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
