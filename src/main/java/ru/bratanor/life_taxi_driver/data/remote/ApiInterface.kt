/*
 * Declares the app's CRM endpoints, grouped as auth, parks and news, money, shifts and photo
 * control, profile, chats and fuel. Each method only builds a Retrofit Call. Nothing is sent until
 * the caller runs execute or enqueue, and a Call runs only once, so a retry needs clone or a new
 * call. No method is multipart, so photos and files travel inside the JSON body like any other
 * field. The sign argument is separate from the body, so nothing here ties the two together; the
 * caller must compute it over the very body object it passes.
 */
package ru.bratanor.life_taxi_driver.data.remote

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.bratanor.life_taxi_driver.data.remote.models.*

/**
 * The CRM API. Every call POSTs the JSON of its body class to a path relative to the base URL and
 * carries the body's SHA-1 signature (see utils/Sha1.kt) in the "sign" header; the reply is parsed
 * into the matching response class.
 */
interface ApiInterface {

    // auth
    @POST("registration")
    fun registration(@Body body: RegistrationBody, @Header("sign") sign: String): Call<RegistrationResponse>

    @POST("auth/check/token")
    fun verifyAuthToken(@Body body: VerificationAuthTokenBody, @Header("sign") sign: String): Call<VerificationAuthTokenResponse>

    // Requests a code at auth/send/code. authSendCall below posts to auth/send/call with its own
    // body and response types, so the two cannot share a body object.
    @POST("auth/send/code")
    fun authSendCode(@Body body: AuthSendCodeBody, @Header("sign") sign: String): Call<AuthSendCodeResponse>

    @POST("auth/send/call")
    fun authSendCall(@Body body: AuthSendCallBody, @Header("sign") sign: String): Call<AuthSendCallResponse>

    // Checks the code at auth/check/code, which is a separate path with separate types from the
    // token check above.
    @POST("auth/check/code")
    fun verifyAuthCode(@Body body: VerificationAuthBody, @Header("sign") sign: String): Call<VerificationAuthResponse>

    // Posts to auth/confirm/push/code, apart from both the code check and the token check.
    @POST("auth/confirm/push/code")
    fun pushAuthentication(@Body body: PushAuthenticationBody, @Header("sign") sign: String): Call<PushAuthenticationResponse>

    // Ends the authorization at auth/kill.
    @POST("auth/kill")
    fun killAuth(@Body body: KillVerificationAuthBody, @Header("sign") sign: String): Call<KillVerificationAuthResponse>

    // parks, news, contacts, partner program, tops
    @POST("user/get/cabinets")
    fun getParksList(@Body body: ParksListBody, @Header("sign") sign: String): Call<ParksListResponse>

    // On the server a park is a cabinet: the park list is read from user/get/cabinets, and this
    // call reads user/get/cabinet/accounts.
    @POST("user/get/cabinet/accounts")
    fun getParkUserDetail(@Body body: ParkUserDetailBody, @Header("sign") sign: String): Call<ParkUserDetailResponse>

    // News go through three park/ paths: the list, a single record, and the confirmation that a
    // record was read.
    @POST("park/get/news/list")
    fun getNewsList(@Body body: NewsListBody, @Header("sign") sign: String): Call<NewsListResponse>

    @POST("park/get/news/record")
    fun getNewsDetail(@Body body: NewsFullBody, @Header("sign") sign: String): Call<NewsDetailResponse>

    // This is the only news path with set in it; the list and the record use get.
    @POST("park/set/news/record/confirm")
    fun confirmReadNews(@Body body: ConfirmReadNewsBody, @Header("sign") sign: String): Call<ConfirmReadNewsResponse>

    @POST("park/get/contacts")
    fun getParkContacts(@Body body: ParkContactsBody, @Header("sign") sign: String): Call<ParkContactsResponse>

    @POST("user/get/partner/program/data")
    fun getPartnerProgram(@Body body: PartnerProgramBody, @Header("sign") sign: String): Call<PartnerProgramResponse>

    // Replies come as ActiveTopsResponse, whose data list may be absent.
    @POST("user/get/tops")
    fun getActiveTops(@Body body: ActiveTopsBody, @Header("sign") sign: String): Call<ActiveTopsResponse>

    // transactions, trips, payouts, requisites, replenishment
    @POST("user/get/transactions")
    fun getTransactionsList(@Body body: TransactionsListBody, @Header("sign") sign: String): Call<TransactionsListResponse>

    // Trips are listed here. A single trip's figures come from the trip stats call below.
    @POST("user/get/trips")
    fun getTripsList(@Body body: TripsListBody, @Header("sign") sign: String): Call<TripsListResponse>

    // Sends the trip detail body and response types to the trip stats path user/trip/stats.
    @POST("user/trip/stats")
    fun fetchUserTripStats(@Body body: TripDetailBody, @Header("sign") sign: String): Call<TripDetailResponse>

    // Payout history lives under user/get/cabinet/payout, next to the settings pair below.
    @POST("user/get/cabinet/payout/history")
    fun getPayoutsList(@Body body: PayoutsListBody, @Header("sign") sign: String): Call<PayoutsListResponse>

    // Reads payout settings. savePayoutSettings writes them back through the matching set path
    // with its own body type.
    @POST("user/get/cabinet/payout/settings")
    fun getPayoutSettings(@Body body: PayoutSettingsBody, @Header("sign") sign: String): Call<PayoutSettingsResponse>

    @POST("user/set/cabinet/payout/settings")
    fun savePayoutSettings(@Body body: SavePayoutSettingsBody, @Header("sign") sign: String): Call<SavePayoutSettingsResponse>

    @POST("user/set/cabinet/payout/commission")
    fun getPayoutCommission(@Body body: PayoutCommissionBody, @Header("sign") sign: String): Call<PayoutCommissionResponse>

    // Makes the payout itself at user/make/cabinet/payout.
    @POST("user/make/cabinet/payout")
    fun requestPayout(@Body body: RequestPayoutBody, @Header("sign") sign: String): Call<RequestPayoutResponse>

    // Requisites have add, set and delete paths under user/payouts/requisite, each with its own
    // body type.
    @POST("user/payouts/requisite/add")
    fun addNewPayoutRequisites(@Body body: AddNewPayoutRequisitesBody, @Header("sign") sign: String): Call<AddNewPayoutRequisitesResponse>

    @POST("user/payouts/requisite/set")
    fun changePayoutRequisites(@Body body: ChangePayoutRequisitesBody, @Header("sign") sign: String): Call<ChangePayoutRequisitesResponse>

    @POST("user/payouts/requisite/delete")
    fun deletePayoutRequisites(@Body body: DeletePayoutRequisitesBody, @Header("sign") sign: String): Call<DeletePayoutRequisitesResponse>

    // Declares a nullable response type, so the parsed reply itself may be null and callers must
    // handle that.
    @POST("replenishment/data/get")
    fun getReplenishBalanceInfo(@Body body: ReplenishBalanceInfoBody, @Header("sign") sign: String): Call<ReplenishBalanceInfoResponse?>

    // Creates a top-up. The saved-card unbind call below shares the replenishment/ prefix.
    @POST("replenishment/create")
    fun replenishBalance(@Body body: ReplenishBalanceBody, @Header("sign") sign: String): Call<ReplenishBalanceResponse>

    @POST("replenishment/card/unbind")
    fun replenishBalanceDeleteSavedCard(@Body body: ReplenishBalanceDeleteSavedCardBody, @Header("sign") sign: String): Call<ReplenishBalanceDeleteSavedCardResponse>

    // shifts and photo control
    @POST("user/get/shifts")
    fun getShiftsList(@Body body: ShiftsListBody, @Header("sign") sign: String): Call<ShiftsListResponse>

    // Shift figures come from user/shift/stats, apart from the shift list above.
    @POST("user/shift/stats")
    fun getShiftDetail(@Body body: ShiftDetailBody, @Header("sign") sign: String): Call<ShiftDetailResponse>

    // Like getReplenishBalanceInfo, this declares a nullable response type, so callers must handle
    // a null reply.
    @POST("user/get/shift/open/settings")
    fun getShiftSettings(@Body body: ShiftSettingsBody, @Header("sign") sign: String): Call<ShiftSettingsResponse?>

    // The odometer check sits under the car/ prefix, not user/ like the other shift calls.
    @POST("car/check/odometer")
    fun checkOdometer(@Body body: OpenShiftCheckOdometerBody, @Header("sign") sign: String): Call<OpenShiftCheckOdometerResponse>

    // Each request carries one shift photo inside the JSON body. Opening and closing the shift are
    // separate calls below.
    @POST("user/shift/add/photo")
    fun uploadShiftCarPhoto(@Body body: UploadShiftCarPhotoBody, @Header("sign") sign: String): Call<UploadShiftCarPhotoResponse>

    @POST("user/shift/open")
    fun openShift(@Body body: OpenShiftBody, @Header("sign") sign: String): Call<OpenShiftResponse>

    @POST("user/shift/close")
    fun closeShift(@Body body: CloseShiftBody, @Header("sign") sign: String): Call<CloseShiftResponse>

    @POST("user/get/photocontrols")
    fun getPhotocontrolsList(@Body body: PhotocontrolsListBody, @Header("sign") sign: String): Call<PhotocontrolsListResponse>

    // The photo control settings name the aspects that the photo control passing screen builds its
    // pages from.
    @POST("car/get/photocontrol/settings")
    fun getPhotocontrolSettings(@Body body: PhotocontrolSettingsBody, @Header("sign") sign: String): Call<PhotocontrolSettingsResponse>

    @POST("car/get/photocontrol")
    fun getPhotocontrolDetail(@Body body: PhotocontrolDetailBody, @Header("sign") sign: String): Call<PhotocontrolDetailResponse>

    // Each upload carries one photo. Committing the photo control at car/photocontrol/commit is a
    // separate call below.
    @POST("car/photocontrol/add/photo")
    fun uploadPhotocontrolCarPhoto(@Body body: UploadPhotocontrolCarPhotoBody, @Header("sign") sign: String): Call<UploadPhotocontrolCarPhotoResponse>

    @POST("car/photocontrol/commit")
    fun submitPhotocontrol(@Body body: SubmitPhotocontrolBody, @Header("sign") sign: String): Call<SubmitPhotocontrolResponse>

    // profile
    @POST("user/get/cabinet/profile/settings")
    fun getProfileSettings(@Body body: ProfileSettingsBody, @Header("sign") sign: String): Call<ProfileSettingsResponse>

    // Saves the profile settings through the set twin of the path above.
    @POST("user/set/cabinet/profile/settings")
    fun saveProfileSettings(@Body body: SaveProfileSettingsBody, @Header("sign") sign: String): Call<SaveProfileSettingsResponse>

    // Profile photos are read and saved here. The avatar has its own path, user/update/avatar.
    @POST("user/get/cabinet/photos")
    fun getProfileSettingsPhotos(@Body body: ProfileSettingsPhotosBody, @Header("sign") sign: String): Call<ProfileSettingsPhotosResponse>

    @POST("user/set/cabinet/photos")
    fun saveProfileSettingsPhoto(@Body body: SaveProfileSettingsPhotoBody, @Header("sign") sign: String): Call<SaveProfileSettingsPhotoResponse>

    @POST("user/update/avatar")
    fun uploadProfilePhoto(@Body body: ProfilePhotoBody, @Header("sign") sign: String): Call<ProfilePhotoResponse>

    // Stores the device's push token on the server.
    @POST("user/set/push/token")
    fun savePushToken(@Body body: SavePushTokenBody, @Header("sign") sign: String): Call<SavePushTokenResponse>

    // chats
    @POST("user/get/chat/titles")
    fun getParkChatTitles(@Body body: ParkChatTitlesBody, @Header("sign") sign: String): Call<ParkChatTitlesResponse>

    // Chat titles, the chat list, a chat's data and its messages are four separate reads under
    // user/get/chat*.
    @POST("user/get/chats")
    fun getChatsList(@Body body: ChatsListBody, @Header("sign") sign: String): Call<ChatsListResponse>

    @POST("user/get/chat/data")
    fun getChatInfo(@Body body: ChatInfoBody, @Header("sign") sign: String): Call<ChatInfoResponse>

    @POST("user/get/chat/messages")
    fun getChatMessagesList(@Body body: ChatMessagesListBody, @Header("sign") sign: String): Call<ChatMessagesListResponse>

    // Creating a chat is a separate call from adding messages to it. Editing, deleting and
    // completing each have their own path below.
    @POST("user/create/chat")
    fun chatCreate(@Body body: ChatCreateBody, @Header("sign") sign: String): Call<ChatCreateResponse>

    @POST("user/add/chat/message")
    fun chatSendMessage(@Body body: ChatSendMessageBody, @Header("sign") sign: String): Call<ChatSendMessageResponse>

    @POST("user/edit/chat/message")
    fun chatEditMessage(@Body body: ChatEditMessageBody, @Header("sign") sign: String): Call<ChatEditMessageResponse>

    @POST("user/delete/chat/message")
    fun chatDeleteMessage(@Body body: ChatDeleteMessageBody, @Header("sign") sign: String): Call<ChatDeleteMessageResponse>

    @POST("user/complete/chat")
    fun chatComplete(@Body body: ChatCompleteBody, @Header("sign") sign: String): Call<ChatCompleteResponse>

    // Attachment files go inside the JSON body, like the photos.
    @POST("user/add/chat/file")
    fun chatUploadAttachmentFile(@Body body: ChatUploadAttachmentFileBody, @Header("sign") sign: String): Call<ChatUploadAttachmentFileResponse>

    // fuel (the CRM side of fueling)
    @POST("fuel/get/balance")
    fun getUserBalance(@Body body: UserBalanceBody, @Header("sign") sign: String): Call<UserBalanceResponse>

    // Posts to fuel/order/init. The other fuel order calls use the paths active, status and list
    // under the same prefix.
    @POST("fuel/order/init")
    fun initFuelsOrderAndId(@Body body: InitOrderAndIdBody, @Header("sign") sign: String): Call<InitOrderAndIdResponse>

    @POST("fuel/order/active")
    fun getBenzuberActiveOrder(@Body body: BenzuberActiveOrderBody, @Header("sign") sign: String): Call<BenzuberActiveOrderResponse>

    // Checks an order's status. Like the calls around it, the path names no fuel provider, only
    // the method names do.
    @POST("fuel/order/status")
    fun checkBenzuberOrderStatus(@Body body: CheckBenzuberOrderStatusBody, @Header("sign") sign: String): Call<CheckBenzuberOrderStatusResponse>

    @POST("fuel/order/list")
    fun getBenzuberOrdersList(@Body body: BenzuberOrdersListBody, @Header("sign") sign: String): Call<BenzuberOrdersListResponse>
}
