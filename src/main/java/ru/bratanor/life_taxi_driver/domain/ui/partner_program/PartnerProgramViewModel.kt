/*
 * Holds the partner program screen's state. On creation it starts loading the partner program for
 * the park and user in its arguments, and it forwards chat creation and resets to UserRepository.
 * Results arrive through the repository's own response holders, which are exposed here unchanged,
 * while this class owns the loading flag.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs

class PartnerProgramViewModel(
    private val userRepository: UserRepository,
    args: PartnerProgramArgs
): ViewModel() {

    /**
     * Set to true when either request starts; only stopLoading sets it back to false.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * These are the repository's own objects, so resets done through the repository are seen by
     * every observer of these properties.
     */
    val partnerProgram = userRepository.partnerProgramResponse
    val parkChatTitles = userRepository.parkChatTitlesResponse
    val createChat = userRepository.chatCreateResponse

    init {
        getPartnerProgram(args.parkId, args.userId)
    }

    var newChatTitle: String = ""

    fun getPartnerProgram(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPartnerProgram(parkId, userId)
        }
    }

    fun resetPartnerProgram() {
        userRepository.resetPartnerProgram()
    }

    /**
     * Clears the chat message list as well as the created-chat result.
     */
    fun resetCreateChat () {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
