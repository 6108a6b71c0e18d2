/*
 * Connects the phone number screen to phone authentication. authPhoneNumber raises the loading
 * flag and launches the repository call. The response comes back through the repository's
 * LiveData, not as a return value, and resetSendAuthCall clears it through the repository.
 */
package ru.bratanor.life_taxi_driver.domain.ui.input_phone_number

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCallResponse
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

class InputPhoneNumberViewModel(private val authRepository: AuthRepository) : ViewModel() {
    fun resetSendAuthCall() {
        authRepository.resetAuthCall()
    }

    val sendAuthCallResult: LiveData<AuthSendCallResponse> = authRepository.sendAuthCallResponse
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading
    fun authPhoneNumber(phoneNumber: String) {
        // Nothing here lowers the flag when the call finishes, so whoever handles
        // sendAuthCallResult has to call stopLoading.
        _isLoading.value = true
        viewModelScope.launch {
            authRepository.sendAuthCall(phoneNumber)
        }
    }

    fun stopLoading() {
        _isLoading.value = false
    }

}
