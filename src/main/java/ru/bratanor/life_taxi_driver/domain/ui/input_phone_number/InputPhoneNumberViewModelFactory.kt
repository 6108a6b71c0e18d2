/*
 * Creates InputPhoneNumberViewModel instances for ViewModelProvider, each holding the
 * AuthRepository given to this factory.
 */
package ru.bratanor.life_taxi_driver.domain.ui.input_phone_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

class InputPhoneNumberViewModelFactory(private val authRepository: AuthRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast below holds because this check already passed. Any other requested
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(InputPhoneNumberViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InputPhoneNumberViewModel(authRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
