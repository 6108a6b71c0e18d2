/*
 * Backs the shift detail screen. It exposes the repository's LiveData for the shift detail, the
 * park chat titles and the chat creation result, plus its own loading flag. Creating the view
 * model starts loading the shift detail for the given args, and createChat starts a chat request.
 * Both set isLoading to true, and in this class only stopLoading sets it back to false.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftDetailResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ShiftDetailArgs

class ShiftDetailViewModel(
    private val userRepository: UserRepository,
    private val args: ShiftDetailArgs
) : ViewModel() {
    /**
     * These are the same LiveData objects the repository holds, so results and resets made through
     * the repository show up here.
     */
    val shiftDetail: LiveData<ShiftDetailResponse> = userRepository.shiftDetailResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    var newChatTitle = ""

    private fun getShiftDetail(parkId: String, userId: String, shiftId: String) {
        // This is set on the calling thread before the coroutine starts, so the flag is already
        // true when the request begins.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getShiftDetail(parkId, userId, shiftId)
        }
    }

    fun resetShiftDetail() {
        userRepository.resetShiftDetail()
    }

    /**
     * Runs after the property initializers above, so _isLoading already exists when getShiftDetail
     * sets it.
     */
    init {
        getShiftDetail(args.parkId, args.userId, args.shiftId)
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCreateChat() {
        // Clears the repository's chat message list as well as the create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
