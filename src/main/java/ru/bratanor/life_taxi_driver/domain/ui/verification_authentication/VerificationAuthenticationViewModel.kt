/*
 * Exposes an auth repository's registration, code-send, call-send and verification results to a
 * screen as LiveData, and starts the repository requests in viewModelScope coroutines, which are
 * cancelled when the ViewModel is cleared. The reset methods forward to the repository to clear
 * its stored responses. The loading flag is raised by resendSMS and lowered only when the screen
 * calls stopLoading. A countdown publishes the remaining resend wait as "m:ss" text, and an empty
 * string means no countdown is running.
 */
package ru.bratanor.life_taxi_driver.domain.ui.verification_authentication

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCallResponse
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCodeResponse
import ru.bratanor.life_taxi_driver.data.remote.models.RegistrationResponse
import ru.bratanor.life_taxi_driver.data.remote.models.VerificationAuthResponse
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

class VerificationAuthenticationViewModel(private val repository: AuthRepository) : ViewModel() {

    private var timer: CountDownTimer? = null
    /**
     * Length of the countdown in milliseconds, read only when startResendTimer creates a timer, so
     * changing it does not affect a countdown already running.
     */
    var resendTimerDuration: Long = 60000L

    // Access to results of certain repository data
    val registration: LiveData<RegistrationResponse> = repository.registrationResponse
    val verificationAuth: LiveData<VerificationAuthResponse> = repository.verificationAuthResponse
    val sendAuthCall: LiveData<AuthSendCallResponse> = repository.sendAuthCallResponse
    val sendAuthCode: LiveData<AuthSendCodeResponse> = repository.sendAuthCodeResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * Starts as an empty string in init, and startResendTimer only starts a countdown while this
     * is null or empty.
     */
    private val _remainSeconds = MutableLiveData<String>()
    val remainSeconds: LiveData<String> = _remainSeconds

    init {
        _remainSeconds.value = ""
    }

    // Functions for requesting data from a repository
    fun resetRegistration() {
        repository.resetRegistration()
    }

    fun register(
        surname: String,
        name: String,
        thirdName: String? = null,
        phone: String,
        promocode: String? = null,
        refererId: String? = null,
        code: String? = null
    ) {
        viewModelScope.launch {
            repository.register(surname, name, thirdName, phone, promocode, refererId, code)
        }
    }

    fun verifyAuthCode(phoneNumber: String, code: String) {
        viewModelScope.launch {
            repository.verifyAuthCode(phoneNumber, code)
        }
    }

    fun resetAuthCall() {
        repository.resetAuthCall()
    }

    fun resetAuthCode() {
        repository.resetAuthCode()
    }

    fun resetVerificationCode() {
        repository.resetVerificationCode()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun resendSMS(phoneNumber: String) {
        _isLoading.value = true
        viewModelScope.launch {
            repository.sendAuthCode(phoneNumber)
        }
    }

    fun startResendTimer() {
        // While a countdown is showing, calls are ignored, so repeated taps do not restart the
        // wait.
        if (_remainSeconds.value.isNullOrEmpty()) {
            // Cancels any earlier timer before its reference is replaced.
            timer?.cancel()
            timer = object : CountDownTimer(resendTimerDuration, COUNT_DOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // Worked example: with 65000 ms left, secondsTotal is 65, minutes is 1 and
                    // secondsRemainder is 5, which is padded and shown as "1:05".
                    val secondsRemainder: Long = millisUntilFinished / 1000 % 60
                    val secondsTotal: Long = millisUntilFinished / 1000
                    val minutes = secondsTotal / 60
                    val seconds: String =
                        if (secondsRemainder in 0..9) "0$secondsRemainder" else secondsRemainder.toString()
                    _remainSeconds.value = ("$minutes:$seconds")
                }

                override fun onFinish() {
                    // Clearing the text lets the next startResendTimer call start a new countdown.
                    _remainSeconds.value = ("")
                }
            }.start()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops ticks from writing to the LiveData after the ViewModel is cleared.
        timer?.cancel()
    }

    companion object {
        const val COUNT_DOWN_INTERVAL = 1000L
    }
}
