/*
 * Supplies ViewModelProvider with a RegistrationViewModel built around the given AuthRepository,
 * and rejects any other requested class.
 */
package ru.bratanor.life_taxi_driver.domain.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

class RegistrationViewModelFactory(
    private val authRepository: AuthRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is RegistrationViewModel or one of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(RegistrationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegistrationViewModel(authRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
