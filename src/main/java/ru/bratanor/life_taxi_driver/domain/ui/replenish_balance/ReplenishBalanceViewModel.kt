/*
 * Backs the balance top-up screen by passing requests to UserRepository inside viewModelScope and
 * re-exposing the repository's LiveData, so each result reaches the UI through those streams and
 * not as a return value. Every request method first sets isLoading to true. In this class only
 * stopLoading sets it back, so the observer must call stopLoading once a response arrives. The
 * reset methods pass through to the matching repository resets.
 */
package ru.bratanor.life_taxi_driver.domain.ui.replenish_balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceDeleteSavedCardResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceInfoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceAccountsListItem
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceArgs
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceCardsListItem

class ReplenishBalanceViewModel(
    private val userRepository: UserRepository,
    private val args: ReplenishBalanceArgs
) : ViewModel() {

    /**
     * These five fields hold the same LiveData objects the repository owns, so any result the
     * repository posts is seen here without extra wiring.
     */
    val deleteSavedCard: LiveData<ReplenishBalanceDeleteSavedCardResponse> = userRepository.replenishBalanceDeleteSavedCardResponse
    val replenishBalance: LiveData<ReplenishBalanceResponse> = userRepository.replenishBalanceResponse
    val replenishBalanceInfo: LiveData<ReplenishBalanceInfoResponse> = userRepository.replenishBalanceInfoResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    /**
     * The choices and lists start as null and empty, and nothing in this class fills them; the
     * screen stores its selections here so they survive configuration changes along with the view
     * model.
     */
    var chosenCard: ReplenishBalanceCardsListItem? = null
    var chosenAccount: ReplenishBalanceAccountsListItem? = null
    val cardsList: MutableList<ReplenishBalanceCardsListItem> = mutableListOf()
    val accountsList: MutableList<ReplenishBalanceAccountsListItem> = mutableListOf()

    /**
     * LiveData.value may only be set on the main thread, so every method that writes this flag
     * must be called from there.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    var newChatTitle = ""

    /**
     * The flag is set before launching, so the spinner shows before the request starts;
     * viewModelScope cancels the call if the view model is cleared.
     */
    fun getReplenishBalanceInfo(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getReplenishBalanceInfo(parkId, userId)
        }
    }

    /**
     * The amount goes to the repository as the given string, with no parsing or checks here.
     */
    fun replenishBalance(parkId: String, userId: String, account: String, card: String, rememberCard: Boolean, amount: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.replenishBalance(parkId, userId, account, card, rememberCard, amount)
        }
    }

    fun replenishBalanceDeleteSavedCard(parkId: String, userId: String, card: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.replenishBalanceDeleteSavedCard(parkId, userId, card)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    /**
     * The chat message list is cleared before the create-chat result.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun resetReplenishBalance() {
        userRepository.resetReplenishBalance()
    }

    fun resetReplenishBalanceInfo() {
        userRepository.resetReplenishBalanceInfo()
    }

    fun resetDeleteSavedCard() {
        userRepository.resetReplenishBalanceDeleteSavedCard()
    }

    /**
     * This is the only place in the class that sets the flag to false.
     */
    fun stopLoading() {
        _isLoading.value = false
    }
}
