/*
 * Backs the trip-detail screen. When it is created, it requests the trip named by args from
 * UserRepository. It exposes the repository's tripDetailResponse LiveData as tripDetail. isLoading
 * turns true when a request starts and only turns false when stopLoading is called, so the screen
 * must call stopLoading once the result arrives.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trip_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.TripDetailResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs

class TripDetailViewModel(
    private val userRepository: UserRepository,
    private val args: TripDetailArgs
) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    val tripDetail: LiveData<TripDetailResponse> = userRepository.tripDetailResponse

    init {
        getTripDetail(args.parkId, args.userId, args.tripId)
    }

    fun getTripDetail(parkId: String, userId: String, tripId: String) {
        // This assigns value directly, which LiveData allows only on the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            // Any return value is ignored; the result reaches the screen through tripDetail.
            userRepository.getTripDetail(parkId, userId, tripId)
        }
    }

    fun resetTripDetail() {
        userRepository.resetTripDetail()
    }
    fun stopLoading() {
        _isLoading.value = false
    }
}
