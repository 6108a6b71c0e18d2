/*
 * Supplies the repository and screen arguments to the ViewModel's constructor, which the default
 * ViewModelProvider cannot do for a constructor that takes parameters.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrols_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs

class PhotocontrolsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PhotocontrolsListArgs
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the requested class or any of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom(PhotocontrolsListViewModel::class.java)) {
            return PhotocontrolsListViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
