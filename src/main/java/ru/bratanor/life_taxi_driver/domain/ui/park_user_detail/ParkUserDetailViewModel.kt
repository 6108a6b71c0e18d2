/*
 * Gives the park-user screen a park user's detail, the chat titles and chat-creation results by
 * forwarding each request to UserRepository in viewModelScope. The results come back through the
 * repository's own LiveData, which this class exposes as its own fields, so callers observe those
 * fields and get no return values. Chat titles load at construction. isLoading turns true when
 * user detail is requested or a chat is created, and turns false only when the UI calls
 * stopLoading.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkUserDetailResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ParkUserDetailArgs

class ParkUserDetailViewModel(
    private val userRepository: UserRepository,
    private val args: ParkUserDetailArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * These reference the repository's LiveData objects directly, so updates made anywhere through
     * the same repository reach these observers.
     */
    val parkUserDetail: LiveData<ParkUserDetailResponse> = userRepository.parkUserDetailResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * Starts empty and is only held here for the UI; no method in this class reads it.
     */
    var newChatTitle: String = ""

    /**
     * Runs once per ViewModel instance, using the ids from args. User detail is not fetched until
     * getParkUserDetail is called.
     */
    init {
        getParkChatTitles(args.parkId, args.userId)
    }

    fun getParkUserDetail(parkId: String, userId: String) {
        // Set synchronously before the launch. The coroutine never clears it, so the flag stays
        // true until stopLoading is called.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getParkUserDetail(parkId, userId)
        }
    }

    fun resetParkUserDetail() {
        userRepository.resetParkUserDetail()
    }

    fun createChat(parkId: String, userId: String, title: String, uniqueId: String?) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title, uniqueId)
        }

    }

    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        viewModelScope.launch {
            // The last repository argument is always passed as an empty string here.
            userRepository.sendChatMessage(parkId, userId, chatId, message, "")
        }
    }

    fun getParkChatTitles(parkId: String, userId: String) {
        viewModelScope.launch {
            userRepository.getParkChatTitles(parkId, userId)
        }
    }

    fun resetCreateChat() {
        // The chat message list is reset before the create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun resetParksListParkDetail() {
        userRepository.resetParkUserDetail()
        userRepository.resetParksList()
    }
}
