/*
 * Lets ViewModelProvider build a PhotocontrolDetailViewModel from the supplied repository and
 * args, which a no-argument constructor could not do.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs

class PhotocontrolDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PhotocontrolDetailArgs
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only requests for PhotocontrolDetailViewModel or a supertype of it pass this check, so
        // the cast to T holds. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PhotocontrolDetailViewModel::class.java)) {
            return PhotocontrolDetailViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
