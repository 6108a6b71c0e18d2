/*
 * Holds the state of the transactions list screen and forwards its requests to UserRepository.
 * Results are not returned to the caller. Each request runs as a coroutine in viewModelScope,
 * which is cancelled when the ViewModel is cleared, and the result reaches the screen through the
 * repository's own LiveData, exposed here by reference. The two request functions set isLoading to
 * true, but nothing in this class sets it back, so the observer must call stopLoading after a
 * response arrives.
 */
package ru.bratanor.life_taxi_driver.domain.ui.transactions_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs

class TransactionsListViewModel(
    private val userRepository: UserRepository,
    private val args: TransactionsListArgs
) : ViewModel() {

    /**
     * The filter fields and the chat title are plain mutable state with no logic. Because they
     * live in the ViewModel, they survive configuration changes of the screen.
     */
    var filterStartDate: String? = null
    var filterEndDate: String? = null
    var filterSelectedChip: String? = null

    var newChatTitle = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * This is the repository's instance, not a copy, so values posted by the repository and the
     * reset calls below are seen here.
     */
    val transactionsList: LiveData<TransactionsListResponse> = userRepository.transactionsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    fun getTransactionsList(parkId: String, userId: String, filter: TransactionsListFilter) {
        // This is set on the calling thread before the coroutine starts. Assigning to
        // LiveData.value requires the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getTransactionsList(parkId, userId, filter)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetTransactionsList() {
        userRepository.resetTransactionsList()
    }

    fun resetCreateChat() {
        // This clears the repository's chat message list and then its create-chat response, one
        // after the other.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
