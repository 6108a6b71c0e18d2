/*
 * Sends payout-settings, requisites and chat-creation requests to UserRepository on viewModelScope
 * and passes the repository's LiveData results through to the UI unchanged. Results come back only
 * through those repository-owned LiveData fields, so this class holds no copy of any response. The
 * loading flag is raised for settings loads, saves and chat creation but is lowered only by
 * stopLoading. The reset methods clear a consumed result in the repository.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.DeletePayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PaymentMethod
import ru.bratanor.life_taxi_driver.data.remote.models.PaymentPeriod
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SavePayoutSettingsResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs

class PayoutSettingsViewModel(
    private val userRepository: UserRepository,
    private val args: PayoutSettingsArgs
) : ViewModel() {

    /**
     * These are the repository's own LiveData objects, not wrappers. A new observer therefore gets
     * the last value posted there again.
     */
    val payoutSettings: LiveData<PayoutSettingsResponse> = userRepository.payoutSettingsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val savePayoutSettings: LiveData<SavePayoutSettingsResponse> = userRepository.savePayoutSettingsResponse
    val changePayoutRequisites: LiveData<ChangePayoutRequisitesResponse> = userRepository.changePayoutRequisitesResponse
    val deletePayoutRequisites: LiveData<DeletePayoutRequisitesResponse> = userRepository.deletePayoutRequisitesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * These UI selections live as long as the ViewModel does. Nothing in this class reads them,
     * and setting them sends no request.
     */
    var selectedPeriod: PaymentPeriod? = null
    var selectedMethod: PaymentMethod? = null
    var selectedRequisites: SavedRequisitesTypesDomain? = null
    var newChatTitle: String = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Unlike getPayoutSettings, savePayoutSettings and createChat, this does not raise isLoading.
     * The outcome arrives only through changePayoutRequisites.
     */
    fun changePayoutRequisites(parkId: String, userId: String, requisitesId: String) {
        viewModelScope.launch {
            userRepository.changePayoutRequisites(parkId, userId, requisitesId)
        }
    }

    /**
     * This also leaves isLoading untouched. The result is published through
     * deletePayoutRequisites.
     */
    fun deletePayoutRequisites(parkId: String, userId: String, requisitesId: String) {
        viewModelScope.launch { userRepository.deletePayoutRequisites(parkId, userId, requisitesId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        // This is set synchronously before the coroutine starts, which requires a main-thread
        // caller because MutableLiveData.value is set directly.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun getPayoutSettings(parkId: String, userId: String) {
        // isLoading stays true after the request finishes until stopLoading is called.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPayoutSettings(parkId, userId)
        }
    }

    fun savePayoutSettings(
        parkId: String,
        userId: String,
        methodId: String?,
        periodId: String?,
        bic: String,
        account: String,
        receiver: String,
        receiverInn: String,
        cardNumber: String,
        qiwiNumber: String
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            // A null method or period id is sent as an empty string. Every other field is passed
            // through exactly as given.
            userRepository.savePayoutSettings(
                parkId,
                userId,
                methodId ?: "",
                periodId ?: "",
                bic,
                account,
                receiver,
                receiverInn,
                cardNumber,
                qiwiNumber,
            )
        }
    }

    fun resetSavePayoutSettings() {
        userRepository.resetSavePayoutSettings()
    }

    fun resetChangePayoutRequisites() {
        userRepository.resetChangePayoutRequisites()
    }

    fun resetPayoutSettings() {
        userRepository.resetPayoutSettings()
    }

    fun resetDeletePayoutRequisites() {
        userRepository.resetDeletePayoutRequisites()
    }

    fun resetCreateChat() {
        // The chat messages list is cleared before the chat-creation result, and both go through
        // the repository.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        // This is the only place isLoading goes back to false. It must be called after a result
        // arrives, or the flag stays true.
        _isLoading.value = false
    }

}
