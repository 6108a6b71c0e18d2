/*
 * Builds ParkContactsViewModel with a repository and screen arguments supplied from outside,
 * because the default ViewModel factory can only call a no-argument constructor. It accepts only
 * that ViewModel class or one of its supertypes.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs

class ParkContactsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ParkContactsArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, and
        // returns a ParkContactsViewModel for it.
        if (modelClass.isAssignableFrom(ParkContactsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ParkContactsViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
