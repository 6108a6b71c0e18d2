/*
 * Passes trip-list and chat-creation requests to UserRepository in viewModelScope coroutines, and
 * exposes the repository's own LiveData for their results, so results come from the repository and
 * not from this class. A request raises isLoading before its coroutine starts, but nothing here
 * lowers it except stopLoading, which the screen has to call once a result arrives. The filter
 * fields and newChatTitle are plain mutable state that this class stores but never reads.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trips_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs

class TripsListViewModel(
    private val userRepository: UserRepository,
    tripsListArgs: TripsListArgs
) : ViewModel() {

    /**
     * Only stored for the screen; no method here passes them to a request.
     */
    var filterStartDate : String? = null
    var filterEndDate : String? = null
    var filterSelectedChip : String? = null

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean> = _isLoading

    /**
     * Taken from the repository once, at construction, so this class keeps no result state of its
     * own.
     */
    val tripsList : LiveData<TripsListResponse> =
        userRepository.tripsListResponse

    val parkChatTitles : LiveData<ParkChatTitlesResponse> =
        userRepository.parkChatTitlesResponse

    val createChat : LiveData<ChatCreateResponse> =
        userRepository.chatCreateResponse

    var newChatTitle = ""

    fun getTripsList(parkId: String, userId: String, filter: TripsListFilter) {
        // Uses setValue, so it must run on the main thread. The flag stays true until stopLoading
        // is called.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getTripsList(parkId, userId, filter)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetTripsList() {
        userRepository.resetTripsList()
    }

    fun resetCreateChat() {
        // Chat messages are reset before the create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
