/*
 * Holds the state of an access-code screen: the typed code, four circle-fill flags, a loading flag
 * and a short timer whose end is published as an event. Auth calls run in viewModelScope through
 * the repository, and their LiveData results are exposed as they are. The caller clears loading
 * with stopLoading, then resets the repository results and the timer event once it has handled
 * them.
 */
package ru.bratanor.life_taxi_driver.domain.ui.access_code

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.life_taxi_driver.data.remote.models.VerificationAuthTokenResponse
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository

class AccessCodeViewModel(private var repository: AuthRepository) : ViewModel() {

    private var timer: CountDownTimer? = null

    private var inputAccessCode: String = ""
    var isTimerRunning = false

    private val _eventUpdateOnTimerFinish = MutableLiveData(false)
    val eventUpdateOnTimerFinish: LiveData<Boolean> = _eventUpdateOnTimerFinish

    /**
     * These come straight from the repository, so the results of killAuth and verifyAuthToken
     * appear here and stay until resetKillAuth or resetVerifyAuthToken is called.
     */
    val killVerificationAuth: LiveData<KillVerificationAuthResponse> = repository.killVerificationAuthResponse
    val verificationAuthToken: LiveData<VerificationAuthTokenResponse> = repository.verificationAuthTokenResponse

    var isFilledFirstCircle = false
    var isFilledSecondCircle = false
    var isFilledThirdCircle = false
    var isFilledFourthCircle = false


    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun killAuth(pushToken: String) {
        // Loading is set before the coroutine starts, and nothing here clears it, so the caller
        // must call stopLoading after it sees the response.
        _isLoading.value = true
        viewModelScope.launch {
            repository.killAuth(pushToken)
        }
    }

    fun verifyAuthToken() {
        _isLoading.value = true
        viewModelScope.launch {
            repository.verifyAuthToken()
        }
    }

    fun getInputAccessCode(): String = inputAccessCode
    fun setInputAccessCode(value: String) {
        inputAccessCode = value
    }

    fun resetVerifyAuthToken() {
        repository.resetVerifyAuthToken()
    }

    fun resetKillAuth() {
        repository.resetKillAuth()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun resetEventUpdateFinish() {
        _eventUpdateOnTimerFinish.value = false
    }

    /**
     * With 500 ms and a 100 ms interval, the timer ticks about five times and then sets the event
     * to true. isTimerRunning turns true only on the first tick, so a call made before that tick
     * cancels and replaces the pending timer.
     */
    fun startTimer() {
        if (!isTimerRunning) {
            timer?.cancel()
            timer = object : CountDownTimer(TIMER_DELAY_DURATION, TIMER_COUNT_DOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    isTimerRunning = true
                }

                override fun onFinish() {
                    isTimerRunning = false
                    _eventUpdateOnTimerFinish.value = true
                }
            }.start()
        }
    }

    companion object {
        const val TIMER_DELAY_DURATION: Long = 500L
        const val TIMER_COUNT_DOWN_INTERVAL: Long = 100L
    }
}
