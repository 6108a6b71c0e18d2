/*
 * Supplies ShiftsListViewModel with its repository and screen arguments, because the default
 * ViewModel factory can only call a no-argument constructor.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shifts_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs

class ShiftsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ShiftsListArgs
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ShiftsListViewModel or one of its supertypes passes this check, and any
        // other class throws.
        if (modelClass.isAssignableFrom(ShiftsListViewModel::class.java)) {
            return ShiftsListViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
