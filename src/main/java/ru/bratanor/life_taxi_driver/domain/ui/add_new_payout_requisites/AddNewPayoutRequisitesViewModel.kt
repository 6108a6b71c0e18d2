/*
 * Connects the screen for adding payout requisites to UserRepository. The three response streams
 * are the repository's own LiveData, so this ViewModel keeps no copy of results and the screen
 * observes whatever the repository publishes. Each request first sets the loading flag on the
 * calling thread, then runs the repository call in viewModelScope, which cancels it when the
 * ViewModel is cleared. Only stopLoading clears the flag, so the observer must call it once a
 * response arrives. The reset methods ask the repository to clear a response the screen has
 * already handled.
 */
package ru.bratanor.life_taxi_driver.domain.ui.add_new_payout_requisites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.AddNewPayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs

class AddNewPayoutRequisitesViewModel(
    private val userRepository: UserRepository,
    private val args: AddNewPayoutRequisitesArgs
) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val addNewPayoutRequisites: LiveData<AddNewPayoutRequisitesResponse> = userRepository.addNewPayoutRequisitesResponse
    var newChatTitle: String = ""

    fun addRequisites(
        parkId: String,
        userId: String,
        paymentMethod: String,
        title: String,
        cardNumber: String,
        qiwiNumber: String,
        bic: String,
        account: String,
        receiver: String,
        receiverInn: String
    ) {
        // Set before the launch so the flag is already true when the request starts. Assigning
        // value needs the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.addNewPayoutRequisites(
                parkId = parkId,
                userId = userId,
                paymentMethod = paymentMethod,
                title = title,
                cardNumber = cardNumber,
                qiwiNumber = qiwiNumber,
                bic = bic,
                account = account,
                receiver = receiver,
                receiverInn = receiverInn
            )
        }
    }

    fun resetAddNewPayoutRequisites() {
        userRepository.resetAddNewPayoutRequisites()
    }

    fun createChat(parkId: String, userId: String, title: String) {
        // Shares the same loading flag as addRequisites, so one stopLoading call clears it for
        // both requests.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCreateChat() {
        // The chat messages list is reset first, then the create-chat response.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
