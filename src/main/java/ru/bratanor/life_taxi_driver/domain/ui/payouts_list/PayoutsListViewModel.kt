/*
 * Holds the state of the payouts list screen and its chat action. Requests go to UserRepository,
 * and the repository's LiveData is exposed directly. Each request method sets isLoading to true
 * and launches the repository call in viewModelScope, so the call is cancelled when the ViewModel
 * is cleared. Nothing here sets isLoading back, so the screen must call stopLoading once a result
 * arrives. Results reach observers only through payoutsList, parkChatTitles and createChat, which
 * are the repository's own streams.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payouts_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs

class PayoutsListViewModel(
  private val userRepository: UserRepository,
  private val args: PayoutsListArgs,
) : ViewModel() {
  /**
   * The writes use value, so every method that sets it must be called on the main thread.
   */
  private val _isLoading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> get() = _isLoading

  val payoutsList: LiveData<PayoutsListResponse> = userRepository.payoutsListResponse

  //filter
  var filterStartDate: String? = null
  var filterEndDate: String? = null
  var filterMethod: String = ""
  var filterSelectedChip: String? = null

  //chat
  val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
  /**
   * A property and a function can both be named createChat because Kotlin keeps properties and
   * functions apart.
   */
  val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
  var newChatTitle: String = ""

  fun createChat(parkId: String, userId: String, title: String) {
    _isLoading.value = true
    viewModelScope.launch {
      userRepository.createChat(parkId, userId, title)
    }
  }

  fun stopLoading() {
    _isLoading.value = false
  }

  fun resetPayoutsList() {
    userRepository.resetPayoutsList()
  }

  /**
   * Resets two repository states, first the chat messages and then the create-chat result.
   */
  fun resetCreateChat() {
    userRepository.resetChatMessagesList()
    userRepository.resetCreateChat()
  }

  /**
   * The filter goes to the repository unchanged. The result comes back through payoutsList, not as
   * a return value.
   */
  fun getPayoutsList(parkId: String, userId: String, filter: PayoutsListFilter) {
    _isLoading.value = true
    viewModelScope.launch {
      userRepository.getPayoutsList(parkId, userId, filter)
    }
  }
}
