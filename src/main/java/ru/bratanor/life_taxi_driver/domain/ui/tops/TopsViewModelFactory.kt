/*
 * Supplies TopsViewModel with its repository and arguments, since a plain provider can only call a
 * no-argument constructor.
 */
package ru.bratanor.life_taxi_driver.domain.ui.tops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TopsArgs

class TopsViewModelFactory (private val userRepository: UserRepository,
                                  private val args: TopsArgs): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for TopsViewModel or any of its supertypes; any other requested class ends in
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(TopsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TopsViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
