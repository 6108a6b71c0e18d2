/*
 * Exposes registration state for a screen backed by a shared AuthRepository. register starts the
 * repository call in a coroutine and returns at once. The registration result is the repository's
 * own LiveData object, so observers see whatever the repository posts there, and resetRegistration
 * acts on that same repository. isLoading is a separate local flag that stopLoading clears.
 */
package ru.bratanor.life_taxi_driver.domain.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models.RegistrationResponse
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

class RegistrationViewModel (
    private val authRepository: AuthRepository
): ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val registration: LiveData<RegistrationResponse> = authRepository.registrationResponse

    fun register(
        surname: String,
        name: String,
        thirdName: String? = null,
        phone: String,
        promocode: String? = null,
        refererId: String? = null,
        code: String? = null
    ) {
        // viewModelScope cancels this call when the ViewModel is cleared, so a request still
        // running after the screen is gone is dropped.
        viewModelScope.launch {
            authRepository.register(
                surname,
                name,
                thirdName,
                phone,
                promocode,
                refererId,
                code
            )
        }
    }

    fun stopLoading() {
        // Setting value directly requires the main thread; LiveData throws when this is called
        // from a background thread.
        _isLoading.value = false
    }

    fun resetRegistration() = authRepository.resetRegistration()
}
