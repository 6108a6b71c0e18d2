/*
 * Builds ShiftDetailViewModel instances for ViewModelProvider, handing each one the repository and
 * shift detail arguments held by this factory, because that view model needs constructor
 * parameters the default factory cannot supply.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ShiftDetailArgs

class ShiftDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ShiftDetailArgs,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(ShiftDetailViewModel::class.java)) {
            return ShiftDetailViewModel(
                userRepository = userRepository,
                args = args,
            ) as T
        }
        // Reached when the requested class is neither ShiftDetailViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
