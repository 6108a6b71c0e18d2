/*
 * Gives ViewModelProvider MenuViewModel instances that use this factory's UserRepository.
 */
package ru.bratanor.life_taxi_driver.domain.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository

class MenuViewModelFactory(private val userRepository: UserRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that is not assignable from MenuViewModel throws IllegalArgumentException, so
        // no instance is created.
        if (modelClass.isAssignableFrom(MenuViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MenuViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
