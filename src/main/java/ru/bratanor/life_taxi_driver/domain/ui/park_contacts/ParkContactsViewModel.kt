/*
 * Drives the park contacts screen: it requests the park's contacts as soon as it is created and
 * can create a new chat. Results are not stored here. The three LiveData fields are the
 * repository's own, so the data lives in the repository, and the reset methods clear it there.
 * isLoading goes true when a request starts, and only stopLoading sets it false, so the observer
 * must call stopLoading once a result arrives.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkContactsResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs

class ParkContactsViewModel(
    private val userRepository: UserRepository,
    args: ParkContactsArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * These are the repository's LiveData objects exposed as they are, so any holder of the same
     * repository sees the same values.
     */
    val parkContacts: LiveData<ParkContactsResponse> = userRepository.parkContactsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var newChatTitle: String = ""

    init {
        // The fetch runs once per ViewModel instance, and a ViewModel outlives view recreation, so
        // it is not repeated on rotation.
        getParkContacts(args.parkId, args.userId)
    }

    fun getParkContacts(parkId: String, userId: String) {
        _isLoading.value = true
        // The network call runs in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            userRepository.getParkContacts(parkId, userId)
        }
    }

    fun resetParkContacts() {
        userRepository.resetParkContacts()
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCreateChat() {
        // Clears both the cached chat messages and the create-chat result, so the next chat screen
        // does not receive stale data.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

}
