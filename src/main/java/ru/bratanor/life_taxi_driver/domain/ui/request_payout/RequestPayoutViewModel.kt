/*
 * Runs the payout screen's requests on top of UserRepository. Each action method launches a
 * repository call in viewModelScope, and its result comes back through the repository LiveData
 * that this class exposes as is. Three of the request methods first set their own loading flag to
 * true. That flag stays true until the matching stopLoading method is called, and isLoading
 * publishes the OR of all four flags. The reset methods hand straight off to the repository.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutCommissionResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.RequestPayoutResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SavePayoutSettingsResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.RequestPayoutArgs

class RequestPayoutViewModel(private val userRepository: UserRepository,
                             private val args: RequestPayoutArgs
                             ) : ViewModel() {
    /**
     * Each flag starts null, which computeIsLoading reads as false, and only the stopLoading
     * methods below set a flag back to false.
     */
    private val isLoadingPayoutSettings = MutableLiveData<Boolean>()
    private val isLoadingPayoutCommission = MutableLiveData<Boolean>()
    private val isLoadingRequestPayout = MutableLiveData<Boolean>()
    private val isLoadingSavePayoutSettings = MutableLiveData<Boolean>()

    /**
     * MediatorLiveData listens to its sources only while it is itself observed, so isLoading is
     * recomputed only when it has an active observer.
     */
    private val _isLoading = MediatorLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Each of these is the repository's own LiveData with no transformation, so values come from
     * whatever the repository posts and clears.
     */
    val changePayoutRequisites: LiveData<ChangePayoutRequisitesResponse> = userRepository.changePayoutRequisitesResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val savePayoutSettings: LiveData<SavePayoutSettingsResponse> = userRepository.savePayoutSettingsResponse
    val payoutSettings: LiveData<PayoutSettingsResponse> = userRepository.payoutSettingsResponse
    val payoutCommission: LiveData<PayoutCommissionResponse> = userRepository.payoutCommissionResponse
    val requestPayout: LiveData<RequestPayoutResponse> = userRepository.requestPayoutResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var selectedPayoutsMode: String? = null
    var newChatTitle: String = ""

    init {
        // Every source recomputes the whole OR rather than copying its own value, so a false from
        // one flag cannot hide another flag that is still true.
        _isLoading.addSource(isLoadingPayoutSettings) { _isLoading.value = computeIsLoading() }
        _isLoading.addSource(isLoadingPayoutCommission) { _isLoading.value = computeIsLoading() }
        _isLoading.addSource(isLoadingRequestPayout) { _isLoading.value = computeIsLoading() }
        _isLoading.addSource(isLoadingSavePayoutSettings) { _isLoading.value = computeIsLoading() }
    }

    /**
     * Example: commission is true and the other three are null or false, so the result is true;
     * after stopLoadingPayoutCommission it becomes false.
     */
    private fun computeIsLoading() =
        (isLoadingPayoutSettings.value ?: false) ||
                (isLoadingPayoutCommission.value ?: false) ||
                (isLoadingRequestPayout.value ?: false) ||
                (isLoadingSavePayoutSettings.value ?: false)

    var payoutAmountType = PayoutAmountType.AMOUNT_WITH_COMMISSION

    enum class PayoutAmountType { AMOUNT_WITH_COMMISSION, AMOUNT }

    /**
     * The flag is set before the coroutine starts and is not cleared here; assigning value must
     * happen on the main thread, so callers must call from there.
     */
    fun getPayoutCommission(parkId: String, userId: String, amountWithCommission: String, amount: String?, payoutsMode: String?) {
        isLoadingPayoutCommission.value = true
        viewModelScope.launch {
            userRepository.getPayoutCommission(parkId, userId, amountWithCommission, amount, payoutsMode)
        }
    }

    fun requestPayout(parkId: String, userId: String, payoutAmount: String, payoutsMode: String?) {
        isLoadingRequestPayout.value = true
        viewModelScope.launch {
            userRepository.requestPayout(parkId, userId, payoutAmount, payoutsMode)
        }
    }

    fun getPayoutSettings(parkId: String, userId: String) {
        isLoadingPayoutSettings.value = true
        viewModelScope.launch {
            userRepository.getPayoutSettings(parkId, userId)
        }
    }

    /**
     * Unlike the three methods above, this sets no flag, so this request never shows in isLoading.
     */
    fun changePayoutRequisites(parkId: String, userId: String, requisitesId: String) {
        viewModelScope.launch {
            userRepository.changePayoutRequisites(parkId, userId, requisitesId)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    /**
     * These are the only places a flag returns to false; if none is called after a result arrives,
     * isLoading stays true.
     */
    fun stopLoadingPayoutSettings() {
        this.isLoadingPayoutSettings.value = false
    }

    fun stopLoadingPayoutCommission() {
        this.isLoadingPayoutCommission.value = false
    }

    fun stopLoadingRequestPayout() {
        this.isLoadingRequestPayout.value = false
    }

    fun stopLoadingSavePayoutSettings() {
        this.isLoadingSavePayoutSettings.value = false
    }

    fun resetRequestPayout() {
        userRepository.resetRequestPayout()
    }

    /**
     * Clears the chat message list as well as the create-chat response, in that order.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun resetPayoutSettings() {
        userRepository.resetPayoutSettings()
    }

    fun resetPayoutCommission() {
        userRepository.resetPayoutCommission()
    }

    fun resetSavePayoutSettings() {
        userRepository.resetSavePayoutSettings()
    }

    fun resetChangePayoutRequisites() {
        userRepository.resetChangePayoutRequisites()
    }

}
