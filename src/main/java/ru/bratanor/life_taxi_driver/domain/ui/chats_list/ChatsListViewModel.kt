/*
 * Holds the chats list screen state and sends chat list and chat creation requests to
 * UserRepository inside viewModelScope. These calls return nothing. The screen instead observes
 * chatsList, parkChatTitles and createChat, which are the repository's own LiveData. isLoading is
 * the only local LiveData; it is set before each request, and nothing here clears it when a result
 * arrives, so the screen must call stopLoading. The search, title and filter vars are only stored
 * here for the screen to read back.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chats_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs

class ChatsListViewModel(
    private val userRepository: UserRepository,
    private val args: ChatsListArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    val chatsList: LiveData<ChatsListResponse> = userRepository.chatsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    var searchText: String = ""
    var newChatTitle: String = ""
    var filterSelectedChip: String? = null
    var filterStartDate: String? = null
    var filterEndDate: String? = null

    /**
     * Loading starts as soon as the ViewModel is built, with the ids from the navigation args and
     * a default ChatsListFilter.
     */
    init {
        getChatsList(
            parkId = args.parkId,
            userId = args.userId,
            isLoading = true,
            filter = ChatsListFilter()
        )
    }

    /**
     * The isLoading flag lets a caller refresh without showing progress; passing false leaves the
     * indicator off while the request runs.
     */
    fun getChatsList(
        parkId: String,
        userId: String,
        isLoading: Boolean,
        filter: ChatsListFilter
    ) {
        _isLoading.value = isLoading
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            userRepository.getChatsList(
                parkId = parkId,
                userId = userId,
                filter = filter
            )
        }
    }

    fun createChat(
        parkId: String,
        userId: String,
        title: String
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(
                parkId = parkId,
                userId = userId,
                title = title
            )
        }
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    /**
     * This is a plain pass-through: the list state lives in the repository, not in this ViewModel.
     */
    fun resetChatsList() = userRepository.resetChatsList()

    /**
     * Resets two repository states together: the chat messages list first, then the chat creation
     * result.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }
}
