/*
 * Builds PhotocontrolPassingViewModel for ViewModelProvider, supplying the repository and screen
 * arguments that a no-argument default factory could not pass.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs

class PhotocontrolPassingViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PhotocontrolPassingArgs,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself. Any
        // unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(PhotocontrolPassingViewModel::class.java)) {
            return PhotocontrolPassingViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
