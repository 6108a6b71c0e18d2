/*
 * Lets ViewModelProvider build VerificationAuthenticationViewModel with the given AuthRepository,
 * and throws IllegalArgumentException for any other requested class.
 */
package ru.bratanor.life_taxi_driver.domain.ui.verification_authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

@Suppress("UNCHECKED_CAST")
class VerificationAuthenticationViewModelFactory (private val authRepository: AuthRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The isAssignableFrom check is what the unchecked cast to T relies on.
        if (modelClass.isAssignableFrom(VerificationAuthenticationViewModel::class.java))
            return VerificationAuthenticationViewModel(authRepository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
