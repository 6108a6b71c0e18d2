/*
 * Builds AccessCodeViewModel with the given repository for a ViewModelProvider, and throws
 * IllegalArgumentException for any other class.
 */
package ru.bratanor.life_taxi_driver.domain.ui.access_code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

class AccessCodeViewModelFactory(private var repository: AuthRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AccessCodeViewModel::class.java)) {
            // The unchecked cast holds because the class check above passed.
            return AccessCodeViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
