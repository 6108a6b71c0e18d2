/*
 * Runs a one-second countdown as soon as the view model is built, then sets timerFinished to true
 * for an observer to react to. resetTimerFinish clears the flag to null once it has been handled,
 * and onCleared cancels the timer and the job so nothing fires afterwards.
 */
package ru.bratanor.life_taxi_driver.domain.ui.start

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

class StartViewModel : ViewModel() {

    private val viewModelJob = Job()
    private var timer: CountDownTimer? = null

    private val _timerFinished = MutableLiveData<Boolean>()
    val timerFinished: LiveData<Boolean>
        get() = _timerFinished

    init {
        startTimer()
    }

    private fun startTimer() {
        // Cancels any earlier countdown so that two timers never both post a finish.
        timer?.cancel()
        timer = object : CountDownTimer(COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL) {
            override fun onFinish() {
                _timerFinished.value = true
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    fun resetTimerFinish() {
        _timerFinished.value = null
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        _timerFinished.value = null
        viewModelJob.cancel()
    }

    companion object {
        /**
         * The 100 ms ticks are ignored, so only the end at 1000 ms matters.
         */
        const val COUNT_DOWN_MILLIS = 1000L
        const val COUNT_DOWN_INTERVAL = 100L
    }
}
