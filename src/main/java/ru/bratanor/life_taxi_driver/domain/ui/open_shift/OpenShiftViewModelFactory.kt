/*
 * Builds OpenShiftViewModel with the repository and args it was given, because that ViewModel has
 * no no-argument constructor for the default factory. Any other requested class is rejected with
 * IllegalArgumentException.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.OpenShiftArgs

class OpenShiftViewModelFactory(
    private val userRepository: UserRepository,
    private val args: OpenShiftArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OpenShiftViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OpenShiftViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
