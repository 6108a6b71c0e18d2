/*
 * Keeps server replies and saved payout details for the app, behind LiveData that screens observe.
 * Most API operations start in a suspend function that switches to Dispatchers.IO and calls a
 * Task. The Tasks in this file sign a body holding the saved token and a timestamp, then enqueue
 * it with Retrofit. Later they post one of three things: the parsed reply, a reply built from the
 * error body, or a code 480 connection failure. The suspend functions return as soon as the call
 * is queued, so results reach callers only through the LiveData fields, which the reset functions
 * set back to null singly or in groups. Saved bank cards, bank accounts and Qiwi cards come from
 * the database's requisite DAO through switchMap over a (cabinetId, userId) pair, and a companion
 * object keeps one shared instance.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.yandex.metrica.YandexMetrica

import java.nio.CharBuffer
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.db.AppDatabase
import ru.bratanor.life_taxi_driver.data.db.models.BankAccount
import ru.bratanor.life_taxi_driver.data.db.models.BankCard
import ru.bratanor.life_taxi_driver.data.db.models.QiwiCard
import ru.bratanor.life_taxi_driver.data.remote.ApiInterface
import ru.bratanor.life_taxi_driver.data.remote.ApiServiceSavePushToken
import ru.bratanor.life_taxi_driver.data.remote.models.ActiveTopsBody
import ru.bratanor.life_taxi_driver.data.remote.models.ActiveTopsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.AddNewPayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCompleteResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatDeleteMessageBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatDeleteMessageResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatEditMessageBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatEditMessageResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatInfoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatMessagesListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatSendMessageResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatUploadAttachmentFileResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.CloseShiftResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ConfirmReadNewsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.DeletePayoutRequisitesBody
import ru.bratanor.life_taxi_driver.data.remote.models.DeletePayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.life_taxi_driver.data.remote.models.NewsDetailResponse
import ru.bratanor.life_taxi_driver.data.remote.models.NewsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftCheckOdometerResponse
import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkContactsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkUserDetailResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParksListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PaymentSettings
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutCommissionResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolDetailResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfilePhotoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsPhotosBody
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsPhotosResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceDeleteSavedCardResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceInfoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceResponse
import ru.bratanor.life_taxi_driver.data.remote.models.RequestPayoutResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SavePayoutSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsPhotoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SavePushTokenBody
import ru.bratanor.life_taxi_driver.data.remote.models.SavePushTokenResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftDetailResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SubmitPhotocontrolResponse
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.TripDetailResponse
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.UploadPhotocontrolCarPhotoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.UploadShiftCarPhotoBody
import ru.bratanor.life_taxi_driver.data.remote.models.UploadShiftCarPhotoResponse
import ru.bratanor.life_taxi_driver.utils.formatCardNumber
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * network and sharedPreferences are internal, so code elsewhere in the module that is handed this
 * repository, such as the request classes and extension Tasks, can reach them. database stays
 * private and is touched only by the requisite queries and inserts at the end of the class.
 */
class UserRepository(
        internal val network: ApiInterface,
        private val database: AppDatabase,
        internal val sharedPreferences: SharedPreferences
) {

    /**
     * Each reply has a pair: an internal MutableLiveData that code in the same module can post
     * into, and a public read-only LiveData view of the same object for observers. A null value
     * means no reply is held, either before the first request or after the matching reset call.
     */
    internal val _killVerificationAuthResponse = MutableLiveData<KillVerificationAuthResponse>()
    val killVerificationAuthResponse: LiveData<KillVerificationAuthResponse> = _killVerificationAuthResponse

    internal val _parksListResponse = MutableLiveData<ParksListResponse>()
    val parksListResponse: LiveData<ParksListResponse> = _parksListResponse

    internal val _parkUserDetailResponse = MutableLiveData<ParkUserDetailResponse>()
    val parkUserDetailResponse: LiveData<ParkUserDetailResponse> = _parkUserDetailResponse

    internal val _newsListResponse = MutableLiveData<NewsListResponse>()
    val newsListResponse: LiveData<NewsListResponse> = _newsListResponse

    internal val _newsDetailResponse = MutableLiveData<NewsDetailResponse>()
    val newsDetailResponse: LiveData<NewsDetailResponse> = _newsDetailResponse

    internal val _confirmReadNewsResponse = MutableLiveData<ConfirmReadNewsResponse>()
    val confirmReadNewsResponse: LiveData<ConfirmReadNewsResponse> = _confirmReadNewsResponse

    internal val _transactionsListResponse = MutableLiveData<TransactionsListResponse>()
    val transactionsListResponse: LiveData<TransactionsListResponse> = _transactionsListResponse

    internal val _parkContactsResponse = MutableLiveData<ParkContactsResponse>()
    val parkContactsResponse: LiveData<ParkContactsResponse> = _parkContactsResponse

    internal val _tripsListResponse = MutableLiveData<TripsListResponse>()
    val tripsListResponse: LiveData<TripsListResponse> = _tripsListResponse

    internal val _tripDetailResponse = MutableLiveData<TripDetailResponse>()
    val tripDetailResponse: LiveData<TripDetailResponse> = _tripDetailResponse

    internal val _parkChatTitlesResponse = MutableLiveData<ParkChatTitlesResponse>()
    val parkChatTitlesResponse: LiveData<ParkChatTitlesResponse> = _parkChatTitlesResponse

    internal val _payoutsListResponse = MutableLiveData<PayoutsListResponse>()
    val payoutsListResponse: LiveData<PayoutsListResponse> = _payoutsListResponse

    internal val _payoutSettingsResponse = MutableLiveData<PayoutSettingsResponse>()
    val payoutSettingsResponse: LiveData<PayoutSettingsResponse> = _payoutSettingsResponse

    internal val _savePayoutSettingsResponse = MutableLiveData<SavePayoutSettingsResponse>()
    val savePayoutSettingsResponse: LiveData<SavePayoutSettingsResponse> = _savePayoutSettingsResponse

    internal val _requestPayoutResponse = MutableLiveData<RequestPayoutResponse>()
    val requestPayoutResponse: LiveData<RequestPayoutResponse> = _requestPayoutResponse

    internal val _payoutCommissionResponse = MutableLiveData<PayoutCommissionResponse>()
    val payoutCommissionResponse: LiveData<PayoutCommissionResponse> = _payoutCommissionResponse

    internal val _partnerProgramResponse = MutableLiveData<PartnerProgramResponse>()
    val partnerProgramResponse: LiveData<PartnerProgramResponse> = _partnerProgramResponse

    internal val _shiftsListResponse = MutableLiveData<ShiftsListResponse>()
    val shiftsListResponse: LiveData<ShiftsListResponse> = _shiftsListResponse

    internal val _profileSettingsResponse = MutableLiveData<ProfileSettingsResponse>()
    val profileSettingsResponse: LiveData<ProfileSettingsResponse> = _profileSettingsResponse

    internal val _saveProfileSettingsResponse = MutableLiveData<SaveProfileSettingsResponse>()
    val saveProfileSettingsResponse: LiveData<SaveProfileSettingsResponse> = _saveProfileSettingsResponse

    internal val _profileSettingsPhotosResponse = MutableLiveData<ProfileSettingsPhotosResponse>()
    val profileSettingsPhotosResponse: LiveData<ProfileSettingsPhotosResponse> = _profileSettingsPhotosResponse

    internal val _saveProfileSettingsPhotoResponse = MutableLiveData<SaveProfileSettingsPhotoResponse>()
    val saveProfileSettingsPhotoResponse: LiveData<SaveProfileSettingsPhotoResponse> = _saveProfileSettingsPhotoResponse

    internal val _shiftSettingsResponse = MutableLiveData<ShiftSettingsResponse>()
    val shiftSettingsResponse: LiveData<ShiftSettingsResponse> = _shiftSettingsResponse

    internal val _uploadShiftCarPhotoResponse = MutableLiveData<UploadShiftCarPhotoResponse>()
    val uploadShiftCarPhotoResponse: LiveData<UploadShiftCarPhotoResponse> = _uploadShiftCarPhotoResponse

    internal val _checkOdometerResponse = MutableLiveData<OpenShiftCheckOdometerResponse>()
    val checkOdometerResponse: LiveData<OpenShiftCheckOdometerResponse> = _checkOdometerResponse

    internal val _openShiftResponse = MutableLiveData<OpenShiftResponse>()
    val openShiftResponse: LiveData<OpenShiftResponse> = _openShiftResponse

    internal val _closeShiftResponse = MutableLiveData<CloseShiftResponse>()
    val closeShiftResponse: LiveData<CloseShiftResponse> = _closeShiftResponse

    internal val _shiftDetailResponse = MutableLiveData<ShiftDetailResponse>()
    val shiftDetailResponse: LiveData<ShiftDetailResponse> = _shiftDetailResponse

    internal val _photocontrolsListResponse = MutableLiveData<PhotocontrolsListResponse>()
    val photocontrolsListResponse: LiveData<PhotocontrolsListResponse> = _photocontrolsListResponse

    internal val _uploadPhotocontrolCarPhotoResponse = MutableLiveData<UploadPhotocontrolCarPhotoResponse>()
    val uploadPhotocontrolCarPhotoResponse: LiveData<UploadPhotocontrolCarPhotoResponse> = _uploadPhotocontrolCarPhotoResponse

    internal val _photocontrolSettingsResponse = MutableLiveData<PhotocontrolSettingsResponse>()
    val photocontrolSettingsResponse: LiveData<PhotocontrolSettingsResponse> = _photocontrolSettingsResponse

    internal val _submitPhotocontrolResponse = MutableLiveData<SubmitPhotocontrolResponse>()
    val submitPhotocontrolResponse: LiveData<SubmitPhotocontrolResponse> = _submitPhotocontrolResponse

    internal val _photocontrolDetailResponse = MutableLiveData<PhotocontrolDetailResponse>()
    val photocontrolDetailResponse: LiveData<PhotocontrolDetailResponse> = _photocontrolDetailResponse

    internal val _chatsListResponse = MutableLiveData<ChatsListResponse>()
    val chatsListResponse: LiveData<ChatsListResponse> = _chatsListResponse

    internal val _chatMessagesListResponse = MutableLiveData<ChatMessagesListResponse>()
    val chatMessagesListResponse: LiveData<ChatMessagesListResponse> = _chatMessagesListResponse

    internal val _chatCompleteResponse = MutableLiveData<ChatCompleteResponse>()
    val chatCompleteResponse: LiveData<ChatCompleteResponse> = _chatCompleteResponse

    internal val _chatSendMessageResponse = MutableLiveData<ChatSendMessageResponse>()
    val chatSendMessageResponse: LiveData<ChatSendMessageResponse> = _chatSendMessageResponse

    internal val _chatDeleteMessageResponse = MutableLiveData<ChatDeleteMessageResponse>()
    val chatDeleteMessageResponse: LiveData<ChatDeleteMessageResponse> = _chatDeleteMessageResponse

    internal val _chatEditMessageResponse = MutableLiveData<ChatEditMessageResponse>()
    val chatEditMessageResponse: LiveData<ChatEditMessageResponse> = _chatEditMessageResponse

    internal val _chatUploadAttachmentFileResponse = MutableLiveData<ChatUploadAttachmentFileResponse>()
    val chatUploadAttachmentFileResponse: LiveData<ChatUploadAttachmentFileResponse> = _chatUploadAttachmentFileResponse

    internal val _chatCreateResponse = MutableLiveData<ChatCreateResponse>()
    val chatCreateResponse: LiveData<ChatCreateResponse> = _chatCreateResponse

    internal val _chatInfoResponse = MutableLiveData<ChatInfoResponse>()
    val chatInfoResponse: LiveData<ChatInfoResponse> = _chatInfoResponse

    internal val _profilePhotoResponse = MutableLiveData<ProfilePhotoResponse>()
    val profilePhotoResponse: LiveData<ProfilePhotoResponse> = _profilePhotoResponse

    internal val _replenishBalanceInfoResponse = MutableLiveData<ReplenishBalanceInfoResponse>()
    val replenishBalanceInfoResponse: LiveData<ReplenishBalanceInfoResponse> = _replenishBalanceInfoResponse

    internal val _replenishBalanceResponse = MutableLiveData<ReplenishBalanceResponse>()
    val replenishBalanceResponse: LiveData<ReplenishBalanceResponse> = _replenishBalanceResponse

    internal val _replenishBalanceDeleteSavedCardResponse = MutableLiveData<ReplenishBalanceDeleteSavedCardResponse>()
    val replenishBalanceDeleteSavedCardResponse: LiveData<ReplenishBalanceDeleteSavedCardResponse> = _replenishBalanceDeleteSavedCardResponse

    internal val _addNewPayoutRequisitesResponse = MutableLiveData<AddNewPayoutRequisitesResponse>()
    val addNewPayoutRequisitesResponse: LiveData<AddNewPayoutRequisitesResponse> = _addNewPayoutRequisitesResponse

    internal val _changePayoutRequisitesResponse = MutableLiveData<ChangePayoutRequisitesResponse>()
    val changePayoutRequisitesResponse: LiveData<ChangePayoutRequisitesResponse> = _changePayoutRequisitesResponse

    internal val _deletePayoutRequisitesResponse = MutableLiveData<DeletePayoutRequisitesResponse>()
    val deletePayoutRequisitesResponse: LiveData<DeletePayoutRequisitesResponse> = _deletePayoutRequisitesResponse

    /**
     * Unlike the other pairs, these names lack the Response suffix; in this file only
     * ActiveTopsCallback fills it.
     */
    internal val _activeTops = MutableLiveData<ActiveTopsResponse>()
    val activeTops: LiveData<ActiveTopsResponse> = _activeTops

    /**
     * Every call queued by savePushToken is added here so cancelSavingPushTokenJobs can cancel it.
     * Entries are not removed when a call finishes.
     */
    private val listOfPushTokenCalls = mutableListOf<Call<SavePushTokenResponse>>()

    /**
     * switchMap runs again for each new (cabinetId, userId) pair set by getBankCards. bankCards
     * then mirrors the DAO's LiveData for that pair and drops the previous query as its source.
     * For example, getBankCards("c1", "u1") followed by getBankCards("c2", "u1") leaves bankCards
     * following only the c2 query. Returning null for a null pair leaves the result with no
     * source, so it stops updating until a new pair arrives.
     */
    private val _updateBankCards = MutableLiveData<Pair<String, String>>()
    val bankCards: LiveData<List<BankCard>> = Transformations.switchMap(_updateBankCards) { pair ->
        if (pair != null)
            database.getRequisiteDao().bankCards(pair.first, pair.second)
        else
            null
    }

    /**
     * Same switchMap scheme as bankCards, driven by getBankAccounts and backed by the DAO's
     * bankAccounts query.
     */
    private val _updateBankAccounts = MutableLiveData<Pair<String, String>>()
    val bankAccounts: LiveData<List<BankAccount>> = Transformations.switchMap(_updateBankAccounts) { pair ->
        if (pair != null)
            database.getRequisiteDao().bankAccounts(pair.first, pair.second)
        else
            null
    }

    /**
     * Same scheme again for Qiwi cards, driven by getQiwiCards.
     */
    private val _updateQiwiCards = MutableLiveData<Pair<String, String>>()
    val qiwiCards: LiveData<List<QiwiCard>> = Transformations.switchMap(_updateQiwiCards) { pair ->
        if (pair != null)
            database.getRequisiteDao().qiwiCards(pair.first, pair.second)
        else
            null
    }

    /**
     * Sends one YandexMetrica event with a fixed Russian event name and a single string parameter.
     * That parameter embeds the endpoint path, the HTTP code and the response and request text,
     * each of the last two wrapped in # marks. Callers pass -1 as the code for transport failures,
     * where no HTTP status exists.
     */
    internal fun reportError(path: String, code: Int, requestBody: String, responseBody: String) {
        YandexMetrica.reportEvent("Ошибка API", "{\"description\": \"path = $path, code = $code" +
                ", response_message = #$responseBody#, request_body = #$requestBody#\"}")
    }

    /**
     * Turns a non-200 Retrofit response into a JSONObject that is certain to hold MESSAGE_KEY and
     * TIMESTAMP_KEY. That guarantee is what lets every caller read getString("message") and
     * getLong("timestamp") without a missing-key exception. It reads the error body, parses it and
     * fills defaults for absent keys, or falls back to a fixed object when the text is not JSON.
     */
    internal fun <T> makeErrorResponse(response: retrofit2.Response<T>): JSONObject {
        var errorBody = ""
        // The error body is read with one read call into a buffer of READER_BUFFER_SIZE chars, so
        // at most 4096 chars are taken. When errorBody() is null the ?. chain skips the read, the
        // buffer stays empty and errorBody remains an empty string.
        val charBuffer = CharBuffer.allocate(READER_BUFFER_SIZE)
        response.errorBody()?.charStream()?.read(charBuffer)
        // flip switches the buffer from writing to reading: the limit becomes the number of chars
        // read and the position returns to 0. The loop then copies exactly those chars; without
        // flip, hasRemaining would start after the data and copy the unused tail instead.
        charBuffer.flip()
        while (charBuffer.hasRemaining()) {
            errorBody += charBuffer.get()
        }

        // Example: a body of {"success":false} gains the default Russian message and the current
        // Date().time as timestamp. A body that already holds both keys is returned with its own
        // values unchanged.
        return try {
            JSONObject(errorBody).apply {
                if (!has(MESSAGE_KEY)) put(MESSAGE_KEY, "Ошибка при обращении к серверу")
                if (!has(TIMESTAMP_KEY)) put(TIMESTAMP_KEY, Date().time)
            }
        } catch (ex: JSONException) {
            // Reached for an empty body, an HTML page or any other non-JSON text, since the
            // JSONObject constructor throws JSONException for them. The event sent here carries
            // the stack trace, the raw body and the saved device_id, which is an empty string when
            // none is stored.
            var deviceId = sharedPreferences.getString("device_id", "") ?: ""

            YandexMetrica.reportEvent("JSON Ошибка", "{\"error\":\"${AuthRepository.stackTraceToString(ex.stackTrace)}\", " +
                    "\"errorBody\": \"$errorBody\", \"deviceId\": \"$deviceId\"}")

            // The fallback has success false, the default message and a fixed timestamp instead of
            // the clock time, so callers still find both keys.
            JSONObject("{\"success\":false, \"$MESSAGE_KEY\":\"Ошибка при обращении к серверу\", \"$TIMESTAMP_KEY\":1234}")
        }
    }

    /**
     * Clears a wide group by calling two group resets plus the park user detail and chat titles
     * replies. Nested calls clear some replies more than once, such as the menu group and news
     * detail; setting null again has no further effect. parksListResponse itself is left as it is.
     */
    fun resetParksListFragment() {
        resetParkUserDetailFragment()
        resetParkUserDetail()
        resetParkChatTitles()
        resetBottomNavigationFragment()
    }

    /**
     * Groups resetMenuFragment with news detail, request payout and trip detail. Like every reset
     * here it uses the value setter, so it must run on the main thread.
     */
    fun resetBottomNavigationFragment() {
        resetMenuFragment()
        resetNewsDetail()
        resetRequestPayoutFragment()
        resetTripDetail()
    }

    /**
     * Same as resetBottomNavigationFragment except that it clears replenish balance info instead
     * of trip detail.
     */
    fun resetParkUserDetailFragment() {
        resetMenuFragment()
        resetNewsDetail()
        resetRequestPayoutFragment()
        resetReplenishBalanceInfo()
    }

    /**
     * Clears thirteen list and settings replies at once. It is the largest group, and in this file
     * both resetBottomNavigationFragment and resetParkUserDetailFragment call it.
     */
    fun resetMenuFragment() {
        resetParkContacts()
        resetNewsList()
        resetTransactionsList()
        resetTripsList()
        resetPayoutsList()
        resetPayoutSettings()
        resetSavePayoutSettings()
        resetPartnerProgram()
        resetShiftsList()
        resetProfileSettings()
        resetPhotocontrolsList()
        resetChatsList()
        resetCreateChat()
    }

    /**
     * resetPayoutSettings and resetPayoutsList are also part of resetMenuFragment, so running both
     * groups repeats them without harm. requestPayoutResponse itself is not cleared by this group;
     * resetRequestPayout does that.
     */
    fun resetRequestPayoutFragment() {
        resetPayoutSettings()
        resetPayoutsList()
        resetNewsDetail()
    }

    /**
     * Clears the four replies of passing a photocontrol. The photocontrols list is cleared by
     * resetMenuFragment instead.
     */
    fun resetPhotocontrolPassingFragment() {
        resetPhotocontrolDetail()
        resetPhotocontrolSettings()
        resetUploadPhotocontrolCarPhoto()
        resetSubmitPhotocontrol()
    }

    /**
     * Clears the four replies of opening a shift: settings, odometer check, car photo upload and
     * open result. closeShiftResponse and shiftDetailResponse are not part of this group.
     */
    fun resetOpenShiftFragment() {
        resetShiftSettings()
        resetCheckOdometer()
        resetUploadShiftCarPhoto()
        resetOpenShift()
    }

    /**
     * Clears seven per-chat replies. The chats list and create-chat replies belong to
     * resetMenuFragment and survive this call.
     */
    fun resetChatFragment() {
        resetChatInfo()
        resetUploadChatAttachmentFile()
        resetChatMessagesList()
        resetCompleteChat()
        resetSendChatMessage()
        resetDeleteChatMessage()
        resetEditChatMessage()
    }

    /**
     * Each single reset sets its MutableLiveData to null through the value setter, which must run
     * on the main thread; observers then receive null and must treat it as no reply. Clearing
     * matters because LiveData hands its current value to every new observer, so a stale reply
     * would otherwise be delivered again when a screen subscribes.
     */
    fun resetKillAuth() {
        _killVerificationAuthResponse.value = null
    }

    fun resetProfilePhoto() {
        _profilePhotoResponse.value = null
    }

    fun resetParksList() {
        _parksListResponse.value = null
    }

    fun resetParkUserDetail() {
        _parkUserDetailResponse.value = null
    }

    fun resetNewsList() {
        _newsListResponse.value = null
    }

    fun resetConfirmReadNews() {
        _confirmReadNewsResponse.value = null
    }

    fun resetNewsDetail() {
        _newsDetailResponse.value = null
    }

    fun resetTransactionsList() {
        _transactionsListResponse.value = null
    }

    fun resetParkContacts() {
        _parkContactsResponse.value = null
    }

    fun resetTripsList() {
        _tripsListResponse.value = null
    }

    fun resetTripDetail() {
        _tripDetailResponse.value = null
    }

    fun resetParkChatTitles() {
        _parkChatTitlesResponse.value = null
    }

    fun resetPayoutsList() {
        _payoutsListResponse.value = null
    }

    fun resetPayoutSettings() {
        _payoutSettingsResponse.value = null
    }

    fun resetSavePayoutSettings() {
        _savePayoutSettingsResponse.value = null
    }

    fun resetRequestPayout() {
        _requestPayoutResponse.value = null
    }

    fun resetPayoutCommission() {
        _payoutCommissionResponse.value = null
    }

    fun resetPartnerProgram() {
        _partnerProgramResponse.value = null
    }

    fun resetShiftsList() {
        _shiftsListResponse.value = null
    }

    fun resetProfileSettings() {
        _profileSettingsResponse.value = null
    }

    fun resetSaveProfileSettings() {
        _saveProfileSettingsResponse.value = null
    }

    fun resetProfileSettingsPhotos() {
        _profileSettingsPhotosResponse.value = null
    }

    fun resetSaveProfileSettingsPhoto() {
        _saveProfileSettingsPhotoResponse.value = null
    }

    fun resetShiftSettings() {
        _shiftSettingsResponse.value = null
    }

    fun resetUploadShiftCarPhoto() {
        _uploadShiftCarPhotoResponse.value = null
    }

    fun resetCheckOdometer() {
        _checkOdometerResponse.value = null
    }

    fun resetOpenShift() {
        _openShiftResponse.value = null
    }

    fun resetCloseShift() {
        _closeShiftResponse.value = null
    }

    fun resetShiftDetail() {
        _shiftDetailResponse.value = null
    }

    fun resetPhotocontrolsList() {
        _photocontrolsListResponse.value = null
    }

    fun resetUploadPhotocontrolCarPhoto() {
        _uploadPhotocontrolCarPhotoResponse.value = null
    }

    fun resetPhotocontrolSettings() {
        _photocontrolSettingsResponse.value = null
    }

    fun resetSubmitPhotocontrol() {
        _submitPhotocontrolResponse.value = null
    }

    fun resetPhotocontrolDetail() {
        _photocontrolDetailResponse.value = null
    }

    fun resetChatsList() {
        _chatsListResponse.value = null
    }

    fun resetChatMessagesList() {
        _chatMessagesListResponse.value = null
    }

    fun resetCompleteChat() {
        _chatCompleteResponse.value = null
    }

    fun resetSendChatMessage() {
        _chatSendMessageResponse.value = null
    }

    fun resetDeleteChatMessage() {
        _chatDeleteMessageResponse.value = null
    }

    fun resetEditChatMessage() {
        _chatEditMessageResponse.value = null
    }

    fun resetUploadChatAttachmentFile() {
        _chatUploadAttachmentFileResponse.value = null
    }

    fun resetCreateChat() {
        _chatCreateResponse.value = null
    }

    fun resetChatInfo() {
        _chatInfoResponse.value = null
    }

    fun resetReplenishBalanceInfo() {
        _replenishBalanceInfoResponse.value = null
    }

    fun resetReplenishBalance() {
        _replenishBalanceResponse.value = null
    }

    fun resetReplenishBalanceDeleteSavedCard() {
        _replenishBalanceDeleteSavedCardResponse.value = null
    }

    fun resetAddNewPayoutRequisites() {
        _addNewPayoutRequisitesResponse.value = null
    }

    fun resetChangePayoutRequisites() {
        _changePayoutRequisitesResponse.value = null
    }

    fun resetDeletePayoutRequisites() {
        _deletePayoutRequisitesResponse.value = null
    }

    /**
     * Retrofit callback for getActiveTops. It keeps the request body so error reports can include
     * it, and it is an inner class so it can reach _activeTops, reportError and makeErrorResponse.
     */
    private inner class ActiveTopsCallback(private val body: ActiveTopsBody) : Callback<ActiveTopsResponse> {
        override fun onResponse(call: Call<ActiveTopsResponse>, response: retrofit2.Response<ActiveTopsResponse>) {
            // Only status 200 keeps the parsed body; any other code, other 2xx codes included, is
            // replaced by a reply built from makeErrorResponse that carries the HTTP code.
            // Example: a 500 with body {"message":"x"} posts success false, message x, the current
            // time as timestamp and code 500.
            var result = response.body()
            if (response.code() != 200) {
                val errorResponse = makeErrorResponse(response)
                result = ActiveTopsResponse(false, errorResponse.getString("message"), errorResponse.getLong("timestamp"), code = response.code())
                reportError("user/get/tops", response.code(), body.toStringBody(), errorResponse.getString("message"))
            }
            // postValue hands the value to the main thread, so this works whatever thread Retrofit
            // calls back on.
            _activeTops.postValue(result)
        }

        /**
         * A transport failure has no HTTP code, so the report uses -1. The posted reply uses code
         * 480, the local time and a fixed Russian connection message whatever the throwable was.
         */
        override fun onFailure(call: Call<ActiveTopsResponse>, t: Throwable) {
            reportError("user/get/tops", -1, body.toStringBody(), t.message.toString())
            _activeTops.postValue(ActiveTopsResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480))
        }
    }

    /**
     * Both methods are empty, so a push-token save posts no reply and reports no error. The call
     * is kept only so it can be cancelled.
     */
    private inner class SavePushTokenCallback : Callback<SavePushTokenResponse> {
        override fun onResponse(call: Call<SavePushTokenResponse>, response: retrofit2.Response<SavePushTokenResponse>) {
        }

        override fun onFailure(call: Call<SavePushTokenResponse>, t: Throwable) {
        }
    }

    /**
     * Builds and signs the tops request inline rather than through a Task. It returns once enqueue
     * has queued the call, so callers see the outcome only through activeTops.
     */
    suspend fun getActiveTops(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            // getString returns the empty-string default when no token is saved, so the request
            // then goes out with an empty token.
            val token = sharedPreferences.getString("token", "")!!
            val body = ActiveTopsBody(token, parkId, userId, timestamp = Date().time)

            // The signature is computed from the body's toString() parsed as JSON, using the
            // getSha1 form called on the JSONObject with its own key string. If toString() is not
            // valid JSON, JSONException leaves this suspend function before anything is queued.
            val data = JSONObject(body.toString())
            val signature = data.getSha1("SIGNATURE_SECRET_PLACEHOLDER")

            // The signature travels beside the body as a second argument to the API method. The
            // body's timestamp is part of what is signed, so each request gets a fresh signature.
            val call = network.getActiveTops(body, signature)
            call.enqueue(ActiveTopsCallback(body))
        }
    }

    /**
     * Wrapper pattern used by the suspend functions below. withContext(Dispatchers.IO) runs the
     * Task off the caller's thread, but the Task only queues an asynchronous call. The function
     * therefore returns before any reply exists, and the outcome arrives through
     * deletePayoutRequisitesResponse.
     */
    suspend fun deletePayoutRequisites(parkId:String, userId:String, requisitesId:String) {
        withContext(Dispatchers.IO) {
            deletePayoutRequisitesTask(parkId, userId, requisitesId)
        }
    }

    suspend fun changePayoutRequisites(parkId:String, userId:String, requisitesId:String) {
        withContext(Dispatchers.IO) {
            changePayoutRequisitesTask(parkId, userId, requisitesId)
        }
    }

    suspend fun addNewPayoutRequisites(parkId:String, userId:String, paymentMethod:String, title:String, cardNumber:String, qiwiNumber:String, bic:String, account:String, receiver:String, receiverInn: String) {
        withContext(Dispatchers.IO) {
            // The Task receives these values in a different order from this function's parameters:
            // account, bic, receiver and receiverInn follow title, and cardNumber and qiwiNumber
            // come last. Every argument is a String, so a swapped pair would still compile; keep
            // both orders matched when changing either signature.
            addNewPayoutRequisitesTask(parkId, userId, paymentMethod, title, account, bic, receiver, receiverInn, cardNumber, qiwiNumber)
        }
    }

    suspend fun replenishBalanceDeleteSavedCard(parkId:String, userId:String, card:String) {
        withContext(Dispatchers.IO) {
            replenishBalanceDeleteSavedCardTask(parkId, userId, card)
        }
    }

    suspend fun replenishBalance(parkId:String, userId:String, account:String, card:String, rememberCard:Boolean, amount:String) {
        withContext(Dispatchers.IO) {
            replenishBalanceTask(parkId, userId, account, card, rememberCard, amount)
        }
    }

    suspend fun getReplenishBalanceInfo(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getReplenishBalanceInfoTask(parkId, userId)
        }
    }

    /**
     * Sends the push token through ApiServiceSavePushToken.retrofitApi rather than the injected
     * network, with a body signed the same way as in getActiveTops. The call is recorded before
     * enqueue so cancelSavingPushTokenJobs can reach it while it is still pending.
     */
    suspend fun savePushToken(pushToken:String) {
        withContext(Dispatchers.IO) {
            val token = sharedPreferences.getString("token", "")!!
            val body = SavePushTokenBody(token, pushToken, timestamp = Date().time)

            val data = JSONObject(body.toString())
            val signature = data.getSha1("SIGNATURE_SECRET_PLACEHOLDER")

            val call = ApiServiceSavePushToken.retrofitApi.savePushToken(body, signature)
            listOfPushTokenCalls.add(call)
            call.enqueue(SavePushTokenCallback())
        }
    }

    /**
     * Cancels each recorded push-token call. A cancelled call that had not finished ends in
     * SavePushTokenCallback.onFailure, which ignores it. The list is not cleared, so calling this
     * again cancels the same calls again.
     */
    fun cancelSavingPushTokenJobs() {
        for (call in listOfPushTokenCalls) {
            call.cancel()
        }
    }

    suspend fun uploadProfilePhoto(parkId:String, userId:String, photo:String) {
        withContext(Dispatchers.IO) {
            uploadProfilePhotoTask(parkId, userId, photo)
        }
    }

    suspend fun getChatInfo(parkId:String, userId:String, chatId:String) {
        withContext(Dispatchers.IO) {
            getChatInfoTask(parkId, userId, chatId)
        }
    }

    /**
     * uniqueId defaults to null and is passed on as unique_id. title moves to the first argument
     * of createChatTask.
     */
    suspend fun createChat(parkId:String, userId:String, title:String, uniqueId:String? = null) {
        withContext(Dispatchers.IO) {
            createChatTask(title, parkId, userId, uniqueId)
        }
    }

    suspend fun uploadChatAttachmentFile(parkId:String, userId:String, chatId:String, fileBase64:String, fileName:String) {
        withContext(Dispatchers.IO) {
            uploadChatAttachmentFileTask(parkId, userId, chatId, fileBase64, fileName)
        }
    }

    /**
     * text goes first to editChatMessageTask, ahead of the ids, which matches that Task's
     * parameter order.
     */
    suspend fun editChatMessage(parkId:String, userId:String, chatId:String, messageId:String, text:String) {
        withContext(Dispatchers.IO) {
            editChatMessageTask(text, parkId, userId, chatId, messageId)
        }
    }

    suspend fun deleteChatMessage(parkId:String, userId:String, chatId:String, messageId:String) {
        withContext(Dispatchers.IO) {
            deleteChatMessageTask(parkId, userId, chatId, messageId)
        }
    }

    /**
     * text goes first to sendChatMessageTask. delayedDateTime defaults to null when not given.
     */
    suspend fun sendChatMessage(parkId:String, userId:String, chatId:String, text:String, attachments:String, delayedDateTime:String? = null) {
        withContext(Dispatchers.IO) {
            sendChatMessageTask(text, parkId, userId, chatId, attachments, delayedDateTime)
        }
    }

    suspend fun completeChat(parkId:String, userId:String, chatId:String) {
        withContext(Dispatchers.IO) {
            completeChatTask(parkId, userId, chatId)
        }
    }

    suspend fun getChatMessagesList(parkId:String, userId:String, chatId:String) {
        withContext(Dispatchers.IO) {
            getChatMessagesListTask(parkId, userId, chatId)
        }
    }

    suspend fun getChatsList(parkId:String, userId:String, filter:ChatsListFilter) {
        withContext(Dispatchers.IO) {
            getChatsListTask(parkId, userId, filter)
        }
    }

    suspend fun getPhotocontrolDetail(parkId:String, userId:String, photocontrolId:String) {
        withContext(Dispatchers.IO) {
            getPhotocontrolDetailTask(parkId, userId, photocontrolId)
        }
    }

    suspend fun submitPhotocontrol(parkId:String, userId:String, photocontrolId:String) {
        withContext(Dispatchers.IO) {
            submitPhotocontrolTask(parkId, userId, photocontrolId)
        }
    }

    suspend fun getPhotocontrolSettings(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getPhotocontrolSettingsTask(parkId, userId)
        }
    }

    suspend fun uploadPhotocontrolCarPhoto(parkId:String, userId:String, aspect:String, imageBase64:String, photocontrolId:String) {
        withContext(Dispatchers.IO) {
            uploadPhotocontrolCarPhotoTask(parkId, userId, aspect, imageBase64, photocontrolId)
        }
    }

    suspend fun getPhotocontrolsList(parkId:String, userId:String, filter:PhotocontrolsListFilter) {
        withContext(Dispatchers.IO) {
            getPhotocontrolsListTask(parkId, userId, filter)
        }
    }

    suspend fun getShiftDetail(parkId:String, userId:String, shiftId:String) {
        withContext(Dispatchers.IO) {
            getShiftDetailTask(parkId, userId, shiftId)
        }
    }

    /**
     * closeShift takes the odometer as an Int, while openShift and checkOdometer take it as a
     * String.
     */
    suspend fun closeShift(parkId:String, userId:String, odometer: Int) {
        withContext(Dispatchers.IO) {
            closeShiftTask(parkId, userId, odometer)
        }
    }

    /**
     * shiftId moves to the last argument of openShiftTask, after carId and odometer, matching that
     * Task's order.
     */
    suspend fun openShift(parkId:String, userId:String, shiftId:String, carId:String, odometer: String) {
        withContext(Dispatchers.IO) {
            openShiftTask(parkId, userId, carId, odometer, shiftId)
        }
    }

    suspend fun checkOdometer(parkId:String, userId:String, carId:String, odometer: String) {
        withContext(Dispatchers.IO) {
            checkOdometerTask(parkId, userId, carId, odometer)
        }
    }

    suspend fun uploadShiftCarPhoto(parkId:String, userId:String, aspect:String, imageBase64:String, shiftId:String) {
        withContext(Dispatchers.IO) {
            uploadShiftCarPhotoTask(parkId, userId, aspect, imageBase64, shiftId)
        }
    }

    suspend fun getShiftSettings(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getShiftSettingsTask(parkId, userId)
        }
    }

    suspend fun saveProfileSettingsPhoto(parkId:String, userId:String, type:String, photo:String) {
        withContext(Dispatchers.IO) {
            saveProfileSettingsPhotoTask(parkId, userId, type, photo)
        }
    }

    suspend fun getProfileSettingsPhotos(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getProfileSettingsPhotosTask(parkId, userId)
        }
    }

    suspend fun saveProfileSettings(parkId:String, userId:String, surname:String, name:String, thirdName:String, gender:String, phone:String, email:String, birthdate:String, passportNumber:String, passportIssue:String, passportIssuedBy:String, driverLicenseNumber:String, driverLicenseIssue:String, address:String) {
        withContext(Dispatchers.IO) {
            saveProfileSettingsTask(parkId, userId, surname, name, thirdName, gender, phone, email, birthdate, passportNumber, passportIssue, passportIssuedBy, driverLicenseNumber, driverLicenseIssue, address)
        }
    }

    suspend fun getProfileSettings(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getProfileSettingsTask(parkId, userId)
        }
    }

    suspend fun getShiftsList(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getShiftsListTask(parkId, userId)
        }
    }

    suspend fun getPartnerProgram(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getPartnerProgramTask(parkId, userId)
        }
    }

    /**
     * amount and payoutsMode may be null. amountWithCommission is required, and it is passed last
     * to the Task rather than in its place here.
     */
    suspend fun getPayoutCommission(parkId:String, userId:String, amountWithCommission:String, amount:String?, payoutsMode:String?) {
        withContext(Dispatchers.IO) {
            getPayoutCommissionTask(parkId, userId, amount, payoutsMode, amountWithCommission)
        }
    }

    suspend fun requestPayout(parkId:String, userId:String, amount:String, payoutsMode:String?) {
        withContext(Dispatchers.IO) {
            requestPayoutTask(parkId, userId, amount, payoutsMode)
        }
    }

    /**
     * Unlike several wrappers above, the ten values reach the Task in the same order they are
     * received.
     */
    suspend fun savePayoutSettings(parkId:String, userId:String, methodId:String, periodId:String, bic:String, account:String, receiver:String, receiverInn:String, cardNumber:String, qiwiNumber:String) {
        withContext(Dispatchers.IO) {
            savePayoutSettingsTask(parkId, userId, methodId, periodId, bic, account, receiver, receiverInn, cardNumber, qiwiNumber)
        }
    }

    suspend fun getPayoutSettings(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getPayoutSettingsTask(parkId, userId)
        }
    }

    suspend fun getPayoutsList(parkId:String, userId:String, filter:PayoutsListFilter) {
        withContext(Dispatchers.IO) {
            getPayoutsListTask(parkId, userId, filter)
        }
    }

    suspend fun getParkChatTitles(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getParkChatTitlesTask(parkId, userId)
        }
    }

    suspend fun getTripDetail(parkId:String, userId:String, tripId:String) {
        withContext(Dispatchers.IO) {
            getTripDetailTask(parkId, userId, tripId)
        }
    }

    suspend fun getTripsList(parkId:String, userId:String, filter:TripsListFilter) {
        withContext(Dispatchers.IO) {
            getTripsListTask(parkId, userId, filter)
        }
    }

    suspend fun getParkContacts(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getParkContactsTask(parkId, userId)
        }
    }

    suspend fun getTransactionsList(parkId:String, userId:String, filter:TransactionsListFilter) {
        withContext(Dispatchers.IO) {
            getTransactionsListTask(parkId, userId, filter)
        }
    }

    suspend fun confirmReadNews(parkId:String, userId:String, newsId: String) {
        withContext(Dispatchers.IO) {
            confirmReadNewsTask(parkId, userId, newsId)
        }
    }

    suspend fun getNewsDetail(parkId:String, userId:String, newsId: String) {
        withContext(Dispatchers.IO) {
            getNewsDetailTask(parkId, userId, newsId)
        }
    }

    suspend fun getNewsList(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getNewsListTask(parkId, userId)
        }
    }

    /**
     * The only fetch here that takes no park or user id.
     */
    suspend fun getParksList() {
        withContext(Dispatchers.IO) {
            getParksListTask()
        }
    }

    suspend fun getParkUserDetail(parkId:String, userId:String) {
        withContext(Dispatchers.IO) {
            getParkUserDetailTask(parkId, userId)
        }
    }

    suspend fun killAuth(pushToken: String) {
        withContext(Dispatchers.IO) {
            killAuthTask(pushToken)
        }
    }

    /*
     * Each Task function below sends one request through its class in this package; requests
     * written as extensions of UserRepository carry the Task names themselves.
     */
    private fun killAuthTask(pushToken: String) = KillAuthAction(this, pushToken).execute()

    /**
     * The request classes are started in several styles: send(), load(), execute(), or being
     * called like a function. Each Task returns whatever that start call returns.
     */
    private fun getNewsListTask(parkId: String, userId: String) = NewsListRequest(this, parkId, userId).send()

    private fun getNewsDetailTask(parkId: String, userId: String, newsId: String) = NewsDetailRequest(this, parkId, userId, newsId).send()

    private fun getParkContactsTask(parkId: String, userId: String) = ParkContactsRequest(this, parkId, userId).send()

    private fun getParkChatTitlesTask(parkId: String, userId: String) = ParkChatTitlesRequest(this, parkId, userId).send()

    private fun getTransactionsListTask(parkId: String, userId: String, filter: TransactionsListFilter) =
        TransactionsListLoader(this, parkId, userId, filter).load()

    private fun getTripsListTask(parkId: String, userId: String, filter: TripsListFilter) =
        GetTripsListAction(this, parkId, userId, filter).execute()

    private fun getTripDetailTask(parkId: String, userId: String, tripId: String) = TripDetailLoader(this, parkId, userId, tripId).load()

    private fun getShiftsListTask(parkId: String, userId: String) = ShiftsListLoader(this, parkId, userId).load()

    private fun getShiftDetailTask(parkId: String, userId: String, shiftId: String) = ShiftDetailRequest(this, parkId, userId, shiftId).execute()

    private fun getShiftSettingsTask(parkId: String, userId: String) = ShiftSettingsRequest(this, parkId, userId).execute()

    private fun openShiftTask(parkId: String, userId: String, carId: String, odometer: String, shiftId: String) =
        OpenShiftAction(this, parkId, userId, carId, odometer, shiftId).execute()

    /**
     * The trailing () calls the request object itself, which in Kotlin requires the class to
     * declare operator invoke. The payouts, payout settings and commission requests below are
     * started the same way.
     */
    private fun getPhotocontrolDetailTask(parkId: String, userId: String, photocontrolId: String) =
        PhotocontrolDetailRequest(this, parkId, userId, photocontrolId)()

    private fun getPayoutsListTask(parkId: String, userId: String, filter: PayoutsListFilter) = PayoutsListRequest(this, parkId, userId, filter)()

    private fun getPayoutSettingsTask(parkId: String, userId: String) = PayoutSettingsRequest(this, parkId, userId)()

    private fun getPayoutCommissionTask(parkId: String, userId: String, amount: String?, payoutsMode: String?, amountWithCommission: String) =
        PayoutCommissionRequest(this, parkId, userId, amount, payoutsMode, amountWithCommission)()

    private fun getReplenishBalanceInfoTask(parkId: String, userId: String) = ReplenishBalanceInfoRequest(this, parkId, userId).execute()

    private fun replenishBalanceTask(parkId: String, userId: String, account: String, card: String, rememberCard: Boolean, amount: String) =
        ReplenishBalanceAction(this, parkId, userId, account, card, rememberCard, amount).execute()

    /**
     * Fetches photocontrol settings. The body carries the saved token, the park and user ids and
     * the current time. The signature from the top-level getSha1 over its JSON form is the second
     * API argument. The reply reaches _photocontrolSettingsResponse in one of the three forms
     * built by the callbacks.
     */
    private fun getPhotocontrolSettingsTask(parkId: String, userId: String) {
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = PhotocontrolSettingsBody(token, parkId, userId, timestamp = time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.getPhotocontrolSettings(body, sha1).enqueue(object: Callback<PhotocontrolSettingsResponse> {
            override fun onResponse(
                call: Call<PhotocontrolSettingsResponse>,
                response: Response<PhotocontrolSettingsResponse>
            ) {
                // A 200 keeps the parsed body, which Retrofit may still return as null. Every
                // other code is replaced by an error reply that keeps the HTTP code and takes
                // message and timestamp from makeErrorResponse. Example: a 403 with body
                // {"message":"denied","timestamp":5} posts success false, message denied,
                // timestamp 5 and code 403.
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = PhotocontrolSettingsResponse(
                        success = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        code = response.code()
                    )
                    reportError(
                        path = "car/get/photocontrol/settings",
                        code = response.code(),
                        requestBody = body.toStringBody(),
                        responseBody = errorResponse.getString("message")
                    )
                }
                // reportError has already run for a non-200 reply, so the analytics event is sent
                // before observers see the result.
                _photocontrolSettingsResponse.postValue(result)
            }

            // onFailure covers transport failures such as no connection, timeouts or an unparsable
            // success body, where no HTTP status exists. It is reported with code -1.
            override fun onFailure(call: Call<PhotocontrolSettingsResponse>, t: Throwable) {
                reportError(
                    path = "car/get/photocontrol/settings",
                    code = -1,
                    requestBody = body.toStringBody(),
                    responseBody = t.message.toString(),
                )
                // The synthesized failure uses code 480 and the local clock time, so
                // observers handle it through the same path as server errors. The user-facing
                // message always blames the connection, whatever the throwable was.
                val result = PhotocontrolSettingsResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
                _photocontrolSettingsResponse.postValue(result)
            }
        })
    }

    /**
     * Same flow as getPhotocontrolSettingsTask, but the filter is part of the body, so it is
     * covered by the signature. Replies go to _photocontrolsListResponse.
     */
    private fun getPhotocontrolsListTask(parkId: String, userId: String, filter: PhotocontrolsListFilter) {
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = PhotocontrolsListBody(token, parkId, userId, filter = filter, timestamp = time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.getPhotocontrolsList(body, sha1).enqueue(object: Callback<PhotocontrolsListResponse> {
            override fun onResponse(
                call: Call<PhotocontrolsListResponse>,
                response: Response<PhotocontrolsListResponse>
            ) {
                // If two list requests overlap, whichever reply arrives last is the value left in
                // _photocontrolsListResponse.
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = PhotocontrolsListResponse(
                        success = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        code = response.code()
                    )
                    reportError(
                        path = "user/get/photocontrols",
                        code = response.code(),
                        requestBody = body.toStringBody(),
                        responseBody = errorResponse.getString("message")
                    )
                }
                _photocontrolsListResponse.postValue(result)
            }

            override fun onFailure(call: Call<PhotocontrolsListResponse>, t: Throwable) {
                reportError(
                    path = "user/get/photocontrols",
                    code = -1,
                    requestBody = body.toStringBody(),
                    responseBody = t.message.toString(),
                )
                val result = PhotocontrolsListResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
                _photocontrolsListResponse.postValue(result)
            }
        })
    }

    /**
     * Same flow for profile settings, posting into _profileSettingsResponse. The error and failure
     * replies are built with named arguments, so they do not depend on the constructor's parameter
     * order.
     */
    private fun getProfileSettingsTask(parkId: String, userId: String) {
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = ProfileSettingsBody(token, parkId, userId, timestamp = time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.getProfileSettings(body, sha1).enqueue(object: Callback<ProfileSettingsResponse> {
            override fun onResponse(
                call: Call<ProfileSettingsResponse>,
                response: Response<ProfileSettingsResponse>
            ) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = ProfileSettingsResponse(
                        success = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        code = response.code(),

                    )
                    reportError(
                        path = "user/get/cabinet/profile/settings",
                        code = response.code(),
                        requestBody = body.toStringBody(),
                        responseBody = errorResponse.getString("message")
                    )
                }
                _profileSettingsResponse.postValue(result)
            }

            override fun onFailure(call: Call<ProfileSettingsResponse>, t: Throwable) {
                reportError(
                    path = "user/get/cabinet/profile/settings",
                    code = -1,
                    requestBody = body.toStringBody(),
                    responseBody = t.message.toString(),
                )
                val result = ProfileSettingsResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
                _profileSettingsResponse.postValue(result)
            }
        })
    }

    /**
     * Same flow for profile photos, posting into _profileSettingsPhotosResponse.
     */
    private fun getProfileSettingsPhotosTask(parkId: String, userId: String) {
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = ProfileSettingsPhotosBody(token, parkId, userId, timestamp = time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.getProfileSettingsPhotos(body, sha1).enqueue(object: Callback<ProfileSettingsPhotosResponse> {
            override fun onResponse(
                call: Call<ProfileSettingsPhotosResponse>,
                response: Response<ProfileSettingsPhotosResponse>
            ) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = ProfileSettingsPhotosResponse(
                        success = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        code = response.code(),

                    )
                    reportError(
                        path = "user/get/cabinet/photos",
                        code = response.code(),
                        requestBody = body.toStringBody(),
                        responseBody = errorResponse.getString("message")
                    )
                }
                _profileSettingsPhotosResponse.postValue(result)
            }

            override fun onFailure(call: Call<ProfileSettingsPhotosResponse>, t: Throwable) {
                reportError(
                    path = "user/get/cabinet/photos",
                    code = -1,
                    requestBody = body.toStringBody(),
                    responseBody = t.message.toString(),
                )
                val result = ProfileSettingsPhotosResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
                _profileSettingsPhotosResponse.postValue(result)
            }
        })
    }

    /*
     * The Tasks below build their request here, as the fetches above do: signed body, enqueue, and the
     * parsed 200 reply, the error reply or the code 480 connection failure posted to the LiveData.
     */
    private fun deletePayoutRequisitesTask(parkId: String, userId: String, requisitesId: String) {
        // Removes one saved requisite on the server by requisitesId and posts the reply to
        // _deletePayoutRequisitesResponse. The local rows behind bankCards, bankAccounts and
        // qiwiCards are not touched here.
        val token = sharedPreferences.getString("token", "")!!
        val body = DeletePayoutRequisitesBody(token, parkId, userId, requisitesId, timestamp = Date().time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.deletePayoutRequisites(body, sha1).enqueue(object: Callback<DeletePayoutRequisitesResponse> {
            override fun onResponse(call: Call<DeletePayoutRequisitesResponse>, response: Response<DeletePayoutRequisitesResponse>) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = DeletePayoutRequisitesResponse(false, errorResponse.getString("message"), errorResponse.getLong("timestamp"), code = response.code())
                    reportError("user/payouts/requisite/delete", response.code(), body.toStringBody(), errorResponse.getString("message"))
                }
                _deletePayoutRequisitesResponse.postValue(result)
            }

            override fun onFailure(call: Call<DeletePayoutRequisitesResponse>, t: Throwable) {
                reportError("user/payouts/requisite/delete", -1, body.toStringBody(), t.message.toString())
                _deletePayoutRequisitesResponse.postValue(DeletePayoutRequisitesResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480))
            }
        })
    }

    private fun uploadShiftCarPhotoTask(parkId: String, userId: String, aspect: String, imageBase64: String, shiftId: String) {
        val token = sharedPreferences.getString("token", "")!!
        // The image goes in file_base64 and the aspect in photo_type, next to the shift id. aspect
        // is also captured by the callback and copied onto every posted reply.
        val body = UploadShiftCarPhotoBody(token, parkId, userId, timestamp = Date().time, file_base64 = imageBase64, photo_type = aspect, shift_id = shiftId)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.uploadShiftCarPhoto(body, sha1).enqueue(object: Callback<UploadShiftCarPhotoResponse> {
            override fun onResponse(call: Call<UploadShiftCarPhotoResponse>, response: Response<UploadShiftCarPhotoResponse>) {
                var result = response.body()
                // Replies for every aspect arrive on the same LiveData, so the aspect is written
                // onto the parsed reply to show which photo it answers. The ?. skips this when the
                // body is null. The error branch below sets aspect through its constructor
                // instead.
                result?.aspect = aspect
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = UploadShiftCarPhotoResponse(false, errorResponse.getString("message"), errorResponse.getLong("timestamp"), code = response.code(), aspect = aspect)
                    // The report text appends the aspect to the server message, so failed uploads
                    // can be told apart by photo type.
                    reportError("user/shift/add/photo", response.code(), body.toStringBody(), "message = " + errorResponse.getString("message") + ", aspect = " + aspect)
                }
                _uploadShiftCarPhotoResponse.postValue(result)
            }

            override fun onFailure(call: Call<UploadShiftCarPhotoResponse>, t: Throwable) {
                reportError("user/shift/add/photo", -1, body.toStringBody(), t.message.toString())
                _uploadShiftCarPhotoResponse.postValue(UploadShiftCarPhotoResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480, aspect = aspect))
            }
        })
    }

    private fun editChatMessageTask(text: String, parkId: String, userId: String, chatId: String, messageId: String) {
        val token = sharedPreferences.getString("token", "")!!
        // Double quotes in text are replaced with &quot; before the body is built, so both the
        // signed JSON and the sent body carry the entity. For example, say "hi" is sent as say
        // &quot;hi&quot;. Other characters pass unchanged.
        val body = ChatEditMessageBody(token, parkId, userId, chatId, messageId, text.replace("\"", "&quot;"), timestamp = Date().time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.chatEditMessage(body, sha1).enqueue(object: Callback<ChatEditMessageResponse> {
            override fun onResponse(call: Call<ChatEditMessageResponse>, response: Response<ChatEditMessageResponse>) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = ChatEditMessageResponse(false, errorResponse.getString("message"), errorResponse.getLong("timestamp"), code = response.code())
                    reportError("user/edit/chat/message", response.code(), body.toStringBody(), errorResponse.getString("message"))
                }
                _chatEditMessageResponse.postValue(result)
            }

            override fun onFailure(call: Call<ChatEditMessageResponse>, t: Throwable) {
                reportError("user/edit/chat/message", -1, body.toStringBody(), t.message.toString())
                _chatEditMessageResponse.postValue(ChatEditMessageResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480))
            }
        })
    }

    /**
     * Deletes one chat message by chatId and messageId and posts the reply to
     * _chatDeleteMessageResponse.
     */
    private fun deleteChatMessageTask(parkId: String, userId: String, chatId: String, messageId: String) {
        val token = sharedPreferences.getString("token", "")!!
        val body = ChatDeleteMessageBody(token, parkId, userId, chatId, messageId, timestamp = Date().time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.chatDeleteMessage(body, sha1).enqueue(object: Callback<ChatDeleteMessageResponse> {
            override fun onResponse(call: Call<ChatDeleteMessageResponse>, response: Response<ChatDeleteMessageResponse>) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = ChatDeleteMessageResponse(false, errorResponse.getString("message"), errorResponse.getLong("timestamp"), code = response.code())
                    reportError("user/delete/chat/message", response.code(), body.toStringBody(), errorResponse.getString("message"))
                }
                _chatDeleteMessageResponse.postValue(result)
            }

            override fun onFailure(call: Call<ChatDeleteMessageResponse>, t: Throwable) {
                reportError("user/delete/chat/message", -1, body.toStringBody(), t.message.toString())
                _chatDeleteMessageResponse.postValue(ChatDeleteMessageResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480))
            }
        })
    }

    private fun createChatTask(title: String, parkId: String, userId: String, uniqueId: String?) {
        val token = sharedPreferences.getString("token", "")!!
        val body = ChatCreateBody(token, parkId, userId, title, timestamp = Date().time, unique_id = uniqueId)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        // Unlike the other Tasks here, reply handling is delegated to CreateChatCallback, which
        // receives this repository and the body. Nothing in this function posts to
        // _chatCreateResponse directly.
        network.chatCreate(body, sha1).enqueue(CreateChatCallback(this, body))
    }

    fun getBankCards(cabinetId:String, userId:String) {
        // Setting the pair through value triggers the switchMap behind bankCards, so this must run
        // on the main thread. The rows arrive later through bankCards, not as a return value.
        _updateBankCards.value = Pair(cabinetId, userId)
    }

    fun getBankAccounts(cabinetId:String, userId:String) {
        // Same for bank accounts: the new pair drives the switchMap behind bankAccounts.
        _updateBankAccounts.value = Pair(cabinetId, userId)
    }

    fun getQiwiCards(cabinetId:String, userId:String) {
        // Same for Qiwi cards: the new pair drives the switchMap behind qiwiCards.
        _updateQiwiCards.value = Pair(cabinetId, userId)
    }

    /**
     * The DAO insert runs on Dispatchers.IO, so the database write stays off the caller's thread.
     * The two insert functions below follow the same pattern.
     */
    suspend fun insertBankCard(bankCard: BankCard) {
        withContext(Dispatchers.IO) {
            database.getRequisiteDao().insertBankCard(bankCard)
        }
    }

    suspend fun insertBankAccount(bankAccount: BankAccount) {
        withContext(Dispatchers.IO) {
            database.getRequisiteDao().insertBankAccount(bankAccount)
        }
    }

    suspend fun insertQiwiCard(qiwiCard: QiwiCard) {
        withContext(Dispatchers.IO) {
            database.getRequisiteDao().insertQiwiCard(qiwiCard)
        }
    }

    /**
     * Copies the server's payout settings into the local requisite tables without making
     * duplicates. Each of the three kinds is written only when its fields are non-empty and the
     * DAO count for the same cabinet, user and value is zero or less. Example: a card number and a
     * Qiwi number with an empty payment_bic add one card row and one Qiwi row. A second call with
     * the same settings adds nothing, because both counts now find those rows.
     */
    suspend fun insertPayoutSettingsIfNotExist(cabinetId:String, userId:String, payoutSettings: PaymentSettings) {
        withContext(Dispatchers.IO) {
            if (!payoutSettings.qiwi_number.isNullOrEmpty()) {
                if (database.getRequisiteDao().qiwiCardsCount(cabinetId, userId, payoutSettings.qiwi_number) <= 0) {
                    val qiwiCard = QiwiCard(0, cabinetId, userId, payoutSettings.qiwi_number)
                    database.getRequisiteDao().insertQiwiCard(qiwiCard)
                }
            }

            if (!payoutSettings.card_number.isNullOrEmpty()) {
                // formatCardNumber is applied both to the number used in the count and to the
                // number stored. The lookup therefore compares the same form that gets saved,
                // which the raw number might not match.
                if (database.getRequisiteDao().bankCardsCount(cabinetId, userId, formatCardNumber(payoutSettings.card_number)) <= 0) {
                    val bankCard = BankCard(0, cabinetId, userId, formatCardNumber(payoutSettings.card_number), payoutSettings.card_number_bank_name)
                    database.getRequisiteDao().insertBankCard(bankCard)
                }
            }

            // A bank account needs both bic and account; with only one of them present, nothing is
            // written. These two values are also the lookup key, while bank name, alert message,
            // receiver and INN are only stored.
            if (!payoutSettings.payment_bic.isNullOrEmpty() && !payoutSettings.payment_account.isNullOrEmpty()) {
                if (database.getRequisiteDao().bankAccountsCount(cabinetId, userId, payoutSettings.payment_bic, payoutSettings.payment_account) <= 0) {
                    val bankAccount = BankAccount(0, cabinetId, userId,
                            payoutSettings.payment_bic, payoutSettings.payment_bank_name,
                            payoutSettings.payment_account, payoutSettings.payment_account_alert_message,
                            payoutSettings.payment_receiver, payoutSettings.payment_receiver_inn)
                    database.getRequisiteDao().insertBankAccount(bankAccount)
                }
            }
        }
    }

    companion object {
        /**
         * Upper limit on how many chars makeErrorResponse reads from an error body.
         */
        const val READER_BUFFER_SIZE = 4096

        /**
         * makeErrorResponse guarantees these keys in its result. Callers read them through the
         * literals "timestamp" and "message", so renaming a key means changing those reads too.
         */
        const val TIMESTAMP_KEY = "timestamp"
        const val MESSAGE_KEY = "message"

        @Volatile
        private var instance: UserRepository? = null

        /**
         * Returns the existing instance if there is one and ignores the arguments passed this
         * time; otherwise it builds one from them and stores it. synchronized on the companion
         * means two first calls on different threads end up with the same object.
         */
        fun getRepository(network: ApiInterface, database: AppDatabase, sharedPreferences: SharedPreferences) =
                synchronized(this) {
                    instance ?: UserRepository(network, database, sharedPreferences)
                            .also { instance = it }
                }

        /**
         * Drops the shared instance, so the next getRepository builds a new one with empty
         * LiveData and an empty push-token call list. Objects that still hold the old repository
         * keep using it.
         */
        fun releaseRepository() {
            synchronized(this) {
                instance = null
            }
        }

        /**
         * Joins each frame's file name, class name and method name with no separator, one frame
         * per line; the position within the file is not included. A frame without a file name
         * contributes the text null. Example: a frame in Foo.kt, class a.Foo, method bar becomes
         * Foo.kta.Foobar followed by a newline.
         */
        fun stackTraceToString(stackTraceElements: Array<StackTraceElement>): String {
            var result = ""
            for (stackTraceElement in stackTraceElements) {
                result += "${stackTraceElement.fileName}${stackTraceElement.className}${stackTraceElement.methodName}\n"
            }

            return result
        }
    }
}
