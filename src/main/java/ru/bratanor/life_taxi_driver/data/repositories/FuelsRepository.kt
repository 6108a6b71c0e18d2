/*
 * Fetches fuel-station data, column layouts, prices, orders, balances and cancellations from three
 * HTTP clients, and publishes every outcome through LiveData rather than return values. Each
 * public suspend method moves to the IO dispatcher, builds a request and enqueues it, so it
 * returns as soon as the call is queued; the callback later posts a response object to one private
 * or internal MutableLiveData. Callers observe the matching public LiveData and use the reset
 * methods to null a result once it has been consumed. Non-200 replies and transport failures are
 * turned into the same response types, with 480 used locally when no reply arrived at all. One
 * shared instance is handed out by the companion's getRepository until releaseRepository clears
 * it.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.yandex.metrica.YandexMetrica

import java.nio.CharBuffer
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.db.AppDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiInterface
import ru.bratanor.life_taxi_driver.data.remote.ApiInterfaceFuels
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberActiveOrderBody
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberActiveOrderResponse
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberOrdersListBody
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberOrdersListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.CheckBenzuberOrderStatusBody
import ru.bratanor.life_taxi_driver.data.remote.models.CheckBenzuberOrderStatusResponse
import ru.bratanor.life_taxi_driver.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.life_taxi_driver.data.remote.models.UserBalanceResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.ColumnInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.domain.models.StationInfoDomain
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * networkBenzuber and networkFuelUp share the ApiInterfaceFuels type but serve different call
 * groups here: networkBenzuber is used for cancellation and networkFuelUp for prices. network
 * carries the order-history, active-order and order-status requests, each signed with getSha1.
 */
class FuelsRepository(
    internal val networkBenzuber: ApiInterfaceFuels,
    internal val networkFuelUp: ApiInterfaceFuels,
    internal val network: ApiInterface,
    internal val database: AppDatabase,
    internal val sharedPreferences: SharedPreferences
) {

    /**
     * Holds the latest price list for one station, the HTTP code, and the error text when the code
     * isn't 200.
     */
    private val _stationFuelPrices = MutableLiveData<NetworkResponse<List<FuelPriceFuelUp>>>()
    val stationFuelPrices: LiveData<NetworkResponse<List<FuelPriceFuelUp>>>
        get() = _stationFuelPrices
    /**
     * Internal rather than private, so code outside this class in the same module, such as the
     * station loaders this repository is handed to, can post into it.
     */
    internal val _stationsListDomain = MutableLiveData<NetworkResponse<List<StationInfoDomain>>?>()
    val stationsListDomain: LiveData<NetworkResponse<List<StationInfoDomain>>?>
        get() = _stationsListDomain
    /**
     * setValue, like every reset here, must run on the main thread. Null means no result yet, so
     * observers can skip it instead of re-handling a stale reply.
     */
    fun resetStationsList() {
        _stationsListDomain.value = null
    }
    internal val _stationStructure =
        MutableLiveData<NetworkResponse<List<ColumnInfoBenzuber>>?>()
    val stationStructure: LiveData<NetworkResponse<List<ColumnInfoBenzuber>>?>
        get() = _stationStructure
    /**
     * The ping result is an Int status wrapped with its code and error text; it is filled by
     * pingColumnBlock, whose code lies outside this class.
     */
    internal val _pingStatusCode = MutableLiveData<NetworkResponse<Int>?>()
    val pingStatusCode: LiveData<NetworkResponse<Int>?>
        get() = _pingStatusCode
    internal val _initOrderResponse =
        MutableLiveData<InitOrderAndIdResponse?>()
    val initOrderResponse: LiveData<InitOrderAndIdResponse?>
        get() = _initOrderResponse
    private val _checkOrderBz =
        MutableLiveData<CheckBenzuberOrderStatusResponse?>()
    val checkOrderBz: LiveData<CheckBenzuberOrderStatusResponse?>
        get() = _checkOrderBz
    private val _getActiveOrderBz =
        MutableLiveData<BenzuberActiveOrderResponse?>()
    val getActiveOrderBz: LiveData<BenzuberActiveOrderResponse?>
        get() = _getActiveOrderBz
    private val _ordersHistory =
        MutableLiveData<BenzuberOrdersListResponse?>()
    val ordersHistory: LiveData<BenzuberOrdersListResponse?>
        get() = _ordersHistory
    /**
     * Internal for the same reason as _stationsListDomain: getUserBalanceBlock posts here but is
     * not defined in this class.
     */
    internal val _getUserBalance =
        MutableLiveData<UserBalanceResponse?>()
    val userBalance: LiveData<UserBalanceResponse?>
        get() = _getUserBalance
    /**
     * The Boolean is true only for an HTTP 200 reply; null means no cancellation has been
     * attempted since the last reset.
     */
    private val _cancelOrderStatus = MutableLiveData<NetworkResponse<Boolean>?>()
    val cancelOrderStatus: LiveData<NetworkResponse<Boolean>?>
        get() = _cancelOrderStatus

    /**
     * Each reset pairs with one LiveData and only clears it; none of them cancels a request that
     * is still in flight, so a late reply can refill a cleared value.
     */
    fun resetOrdersHistory() {
        _ordersHistory.value = null
    }

    fun resetCancelStatusBz() {
        _cancelOrderStatus.value = null
    }

    fun resetOrderStatusBz() {
        _checkOrderBz.value = null
    }

    fun resetUserBalance() {
        _getUserBalance.value = null
    }

    fun resetPingStatusCodeBz() {
        _pingStatusCode.value = null
    }

    fun resetAzsStructureBz() {
        _stationStructure.value = null
    }

    fun resetInitOrderBz() {
        _initOrderResponse.value = null
    }

    fun resetActiveOrderBz() {
        _getActiveOrderBz.value = null
    }

    /**
     * Like the other suspend wrappers, this completes once the call is enqueued, not when the
     * reply arrives; the result appears later in ordersHistory.
     */
    suspend fun getAzsOrdersHistory(cabinetId: String, userId: String) {
        withContext(Dispatchers.IO){
            getAzsOrdersHistoryBlock(cabinetId, userId)
        }
    }

    suspend fun cancelOrderBz(
        order: CreateOrderBodyBenzuber,
        apiKey: String
    ) {
        withContext(Dispatchers.IO) {
            // The caller's order object is changed in place, so after this call it carries the
            // cancelled status and reason even if the request fails. It is then resent through
            // createOrderBenzuber.
            order.status = "UserCanceled"
            order.reason = "Заправка отменена пользователем"
            networkBenzuber.createOrderBenzuber(order, apiKey)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        val tempResponse = NetworkResponse<Boolean>()
                        // Only exactly 200 counts as success; for example, a 204 reply gives
                        // response=false with the 204 code and the error body text.
                        tempResponse.response = response.code() == 200
                        tempResponse.code = response.code()
                        if (response.code() != 200) {
                            tempResponse.errorMessage = response.errorBody()?.string()
                        }
                        _cancelOrderStatus.postValue(tempResponse)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // 480 marks a call that never got an HTTP reply, such as no network, and
                        // the throwable's message becomes the error text.
                        val tempResponse = NetworkResponse(code = 480, response = false, errorMessage = t.message)
                        _cancelOrderStatus.postValue(tempResponse)
                    }

                })

        }
    }

    suspend fun getUserBalance(cabinetId: String, userId: String) {
        withContext(Dispatchers.IO) {
            getUserBalanceBlock(cabinetId, userId)
        }
    }

    suspend fun getActiveOrderBz(cabinetId: String, userId: String) {
        withContext(Dispatchers.IO) {
            getActiveOrderBzBlock(cabinetId, userId)
        }
    }

    suspend fun checkOrderStatusBz(cabinetId: String, userId: String, orderId: String) {
        withContext(Dispatchers.IO) {
            checkOrderStatusBzBlock(cabinetId, userId, orderId)
        }
    }

    suspend fun initOrderAndIdBz(
        cabinetId: String,
        userId: String,
        litre: String,
        columnId: String,
        columnNumber: String,
        sum: String,
        orderType: String,
        fuelPrice: String,
        stationId: String,
        orderVolume: String,
        fuelId: String,
        fuelName: String,
        address: String,
        latitude: String,
        longitude: String,
        name: String,
        apiKey: String
    ) {
        withContext(Dispatchers.IO) {
            initOrderAndIdBzBlock(
                cabinetId, userId, litre, columnId, columnNumber, sum,
                orderType, fuelPrice, stationId, orderVolume, fuelId, address, latitude, longitude,
                name, fuelName, apiKey
            )
        }
    }

    /**
     * The argument order differs here: serviceType moves to the front when forwarding to
     * pingColumnBlock.
     */
    suspend fun pingColumn(stationId: String, columnId: String, apiKey: String, serviceType: String) {
        withContext(Dispatchers.IO) {
            pingColumnBlock(serviceType, stationId, columnId, apiKey)
        }
    }

    suspend fun getAzsStructureBz(stationId: String, apiKey: String) {
        withContext(Dispatchers.IO) {
            // The helper receives this repository and is invoked at once with (), still on the IO
            // dispatcher.
            AzsStructureBzLambda(this@FuelsRepository, stationId, apiKey)()
        }
    }

    /**
     * forceUpdate defaults to false and is passed through unchanged to the helper.
     */
    suspend fun getStationsBz(apiKey: String, forceUpdate: Boolean = false) {
        withContext(Dispatchers.IO) {
                StationsBzLambda(this@FuelsRepository, forceUpdate, apiKey)()
        }
    }

    suspend fun getStationsFuelUp(apiKey: String, forceUpdate: Boolean = false) {
        withContext(Dispatchers.IO) {
                getStationsFuelUpBlock(forceUpdate, apiKey)
        }
    }

    suspend fun getAzsFuelPriceFuelUp(stationId: String, apiKey: String) {
        withContext(Dispatchers.IO) {
            getAzsFuelPriceFuelUpBlock(stationId, apiKey)
        }
    }

    private fun getAzsOrdersHistoryBlock(cabinetId: String, userId: String) {
        // The stored auth token is read fresh on every call, and the timestamp is the current
        // epoch time in milliseconds.
        val body = BenzuberOrdersListBody(
            auth_token = sharedPreferences.getString("token", "")!!,
            cabinet_id = cabinetId,
            user_id = userId,
            timestamp = Date().time
        )
        // The signature argument is built from body.toString() parsed as JSON, so that string must
        // be valid JSON or the JSONObject constructor throws before anything is sent.
        network.getBenzuberOrdersList(body, getSha1(JSONObject(body.toString()), "SHA1_SECRET_PLACEHOLDER"))
            .enqueue(object : Callback<BenzuberOrdersListResponse> {
                override fun onResponse(
                    call: Call<BenzuberOrdersListResponse>,
                    response: Response<BenzuberOrdersListResponse>
                ) {
                    // On a 200 reply with an empty or unparsable body this stays null, and null is
                    // what gets posted.
                    var responseBody = response.body()
                    // As for the balance: a non-200 reply is rebuilt from the error payload.
                    if (response.code() != 200) {
                        // makeErrorResponse guarantees that both the message and the timestamp
                        // keys are present, so the getString and getLong lookups find their keys.
                        val responseStringNg = makeErrorResponse(response)
                        responseBody = BenzuberOrdersListResponse(
                            false,
                            responseStringNg.getString(MESSAGE_KEY),
                            responseStringNg.getLong(TIMESTAMP_KEY),
                            response.code()
                        )
                    }
                    _ordersHistory.postValue(responseBody)
                }

                override fun onFailure(call: Call<BenzuberOrdersListResponse>, t: Throwable) {
                    // The offline reply is built locally, with success false, a fixed connectivity
                    // message, the current time and code 480, so observers handle it like a server
                    // error.
                    _ordersHistory.postValue(
                        BenzuberOrdersListResponse(
                            false,
                            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                            Date().time,
                            480
                        )
                    )
                }
            })
    }

    private fun getActiveOrderBzBlock(cabinetId: String, userId: String) {
        val body = BenzuberActiveOrderBody(
            auth_token = sharedPreferences.getString("token", "")!!,
            cabinet_id = cabinetId,
            user_id = userId,
            timestamp = Date().time
        )
        network.getBenzuberActiveOrder(body, getSha1(JSONObject(body.toString()), "SHA1_SECRET_PLACEHOLDER"))
            .enqueue(object : Callback<BenzuberActiveOrderResponse> {
                override fun onResponse(
                    call: Call<BenzuberActiveOrderResponse>,
                    response: Response<BenzuberActiveOrderResponse>
                ) {
                    var responseBody = response.body()
                    // Same rebuild path as order history: a non-200 reply becomes a failure
                    // response that carries the server's message, timestamp and HTTP code.
                    if (response.code() != 200) {
                        val responseStringNg = makeErrorResponse(response)
                        responseBody = BenzuberActiveOrderResponse(
                            false,
                            responseStringNg.getString(MESSAGE_KEY),
                            responseStringNg.getLong(TIMESTAMP_KEY),
                            response.code()
                        )
                    }
                    _getActiveOrderBz.postValue(responseBody)
                }

                override fun onFailure(call: Call<BenzuberActiveOrderResponse>, t: Throwable) {
                    _getActiveOrderBz.postValue(
                        BenzuberActiveOrderResponse(
                            false,
                            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                            Date().time,
                            480
                        )
                    )
                }
            })
    }

    private fun checkOrderStatusBzBlock(cabinetId: String, userId: String, orderId: String) {
        val body = CheckBenzuberOrderStatusBody(
            auth_token = sharedPreferences.getString("token", "")!!,
            cabinet_id = cabinetId,
            user_id = userId,
            order_id = orderId,
            timestamp = Date().time
        )
        network.checkBenzuberOrderStatus(body, getSha1(JSONObject(body.toString()), "SHA1_SECRET_PLACEHOLDER"))
            .enqueue(object : Callback<CheckBenzuberOrderStatusResponse> {
                override fun onResponse(
                    call: Call<CheckBenzuberOrderStatusResponse>,
                    response: Response<CheckBenzuberOrderStatusResponse>
                ) {
                    // The reply is rebuilt from the error payload as in the two methods above, and
                    // the result is posted to checkOrderBz.
                    var responseBody = response.body()
                    if (response.code() != 200) {
                        val responseStringNg = makeErrorResponse(response)
                        responseBody = CheckBenzuberOrderStatusResponse(
                            false,
                            responseStringNg.getString(MESSAGE_KEY),
                            responseStringNg.getLong(TIMESTAMP_KEY),
                            response.code()
                        )
                    }
                    _checkOrderBz.postValue(responseBody)
                }

                override fun onFailure(call: Call<CheckBenzuberOrderStatusResponse>, t: Throwable) {
                    _checkOrderBz.postValue(
                        CheckBenzuberOrderStatusResponse(
                            false,
                            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                            Date().time,
                            480
                        )
                    )
                }
            })
    }

    private fun getAzsFuelPriceFuelUpBlock(stationId: String, apiKey: String) {
        // This request is unsigned: only the station id and apiKey go to networkFuelUp.
        networkFuelUp.fetchAzsFuelPriceFuelUp(stationId, apiKey)
            .enqueue(object : Callback<List<FuelPriceFuelUp>> {
                override fun onResponse(
                    call: Call<List<FuelPriceFuelUp>>,
                    response: Response<List<FuelPriceFuelUp>>
                ) {
                    // As for the station structure: any status other than 200 attaches the error
                    // body text.
                    val networkResponse = NetworkResponse<List<FuelPriceFuelUp>>()
                    // Retrofit leaves body() null on error codes, so a failed reply carries a null
                    // list alongside its code and message.
                    networkResponse.response = response.body()
                    networkResponse.code = response.code()
                    if (response.code() != 200) networkResponse.errorMessage = response.errorBody()?.string()
                    _stationFuelPrices.postValue(networkResponse)
                }

                override fun onFailure(call: Call<List<FuelPriceFuelUp>>, t: Throwable) {
                    _stationFuelPrices.postValue(NetworkResponse(480, null, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!"))
                }
            })
    }

    internal fun <T> makeErrorResponse(response: Response<T>): JSONObject {
        // Only one read into a 4096-character buffer is made, so at most 4096 characters of the
        // error body are kept.
        val readerBuffer = CharBuffer.allocate(READER_BUFFER_SIZE)
        // If there is no error body, nothing is read, the text stays empty, and JSONObject("")
        // throws, which leads to the fallback object below.
        response.errorBody()?.charStream()?.read(readerBuffer)
        // flip switches the buffer from writing to reading, limiting it to the characters just
        // read; without it the loop would see none.
        readerBuffer.flip()
        var responseText = ""
        while (readerBuffer.hasRemaining()) {
            responseText += readerBuffer.get()
        }
        // Missing keys are filled in so every caller can read the message and the timestamp; for
        // example, {"success":false} gains the generic message and the current time.
        return try {
            JSONObject(responseText).apply {
                if (!has(MESSAGE_KEY)) put(MESSAGE_KEY, "Ошибка при обращении к серверу")
                if (!has(TIMESTAMP_KEY)) put(TIMESTAMP_KEY, Date().time)
            }
        } catch (e: JSONException) {
            // Error body is not valid JSON: report it and return a generic error object
            YandexMetrica.reportEvent(
                "JSON Ошибка",
                "{\"error\":\"${stackTraceToString(e.stackTrace)}\", \"errorBody\": \"$responseText\", \"deviceId\": \"${sharedPreferences.getString("device_id", "") ?: ""}\"}"
            )
            // The fallback has the same shape as a parsed reply, so callers take no separate path
            // for unparsable bodies.
            JSONObject("{\"success\":false, \"$MESSAGE_KEY\":\"Ошибка при обращении к серверу\", \"$TIMESTAMP_KEY\":1234}")
        }
    }

    companion object {
        /**
         * Each frame becomes one line of file, class and method names joined with no separators,
         * for the analytics event above.
         */
        fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
            var res = ""
            for (elem in stackTrace) {
                res += "${elem.fileName}${elem.className}${elem.methodName}\n"
            }
            return res
        }
        const val MESSAGE_KEY = "message"
        const val TIMESTAMP_KEY = "timestamp"
        const val LAST_UPDATED_LIST_KEY = "last_update"
        const val READER_BUFFER_SIZE = 4096
        /**
         * 72 hours in milliseconds: 72 × 60 × 60 × 1000 = 259,200,000, which still fits in an Int.
         */
        const val UPDATE_INTERVAL = 72 * 60 * 60 * 1000

        /**
         * Volatile makes a write from releaseRepository or getRepository visible to other threads
         * at once.
         */
        @Volatile
        private var instance: FuelsRepository? = null

        /**
         * The arguments matter only when no instance exists yet; later calls get the first
         * instance back and ignore their arguments until releaseRepository runs.
         */
        fun getRepository(
            networkBenzuber: ApiInterfaceFuels,
            networkFuelUp: ApiInterfaceFuels,
            network_taxiCRM: ApiInterface,
            database: AppDatabase,
            sharedPreferences: SharedPreferences
        ): FuelsRepository {
            return synchronized(this) {
                return instance ?: FuelsRepository(
                    networkBenzuber,
                    networkFuelUp,
                    network_taxiCRM,
                    database,
                    sharedPreferences
                ).also {
                    instance = it
                }
            }
        }

        /**
         * After this, the next getRepository call builds a fresh repository with empty LiveData,
         * while holders of the old instance keep using it.
         */
        fun releaseRepository() {
            synchronized(this) {
                instance = null
            }
        }
    }
}
