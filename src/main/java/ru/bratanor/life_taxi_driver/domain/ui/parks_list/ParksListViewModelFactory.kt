/*
 * Builds ParksListViewModel with the given repository for ViewModelProvider and throws for any
 * other requested class.
 */
package ru.bratanor.life_taxi_driver.domain.ui.parks_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.UserRepository

class ParksListViewModelFactory(private val userRepository: UserRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, for which the cast to
        // T still holds.
        if (modelClass.isAssignableFrom(ParksListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ParksListViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
