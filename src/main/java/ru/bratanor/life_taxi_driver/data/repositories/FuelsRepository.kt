package ru.bratanor.life_taxi_driver.data.repositories

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.yandex.metrica.YandexMetrica

import java.nio.CharBuffer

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
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberActiveOrderResponse
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberOrdersListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.CheckBenzuberOrderStatusResponse
import ru.bratanor.life_taxi_driver.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.life_taxi_driver.data.remote.models.UserBalanceResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.ColumnInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.domain.models.StationInfoDomain

class FuelsRepository(
    private val networkBenzuber: ApiInterfaceFuels,
    private val networkFuelUp: ApiInterfaceFuels,
    private val network: ApiInterface,
    private val database: AppDatabase,
    private val sharedPreferences: SharedPreferences
) {

    private val _stationFuelPrices = MutableLiveData<NetworkResponse<List<FuelPriceFuelUp>>>()
    val stationFuelPrices: LiveData<NetworkResponse<List<FuelPriceFuelUp>>>
        get() = _stationFuelPrices
    private val _stationsListDomain = MutableLiveData<NetworkResponse<List<StationInfoDomain>>?>()
    val stationsListDomain: LiveData<NetworkResponse<List<StationInfoDomain>>?>
        get() = _stationsListDomain
    /**
     * Setting null lets observers tell "no result yet" apart from a stale earlier response. The
     * other reset functions work the same way for their own streams, and must run on the main
     * thread because they assign value directly.
     */
    fun resetStationsList() {
        _stationsListDomain.value = null
    }
    private val _stationStructure =
        MutableLiveData<NetworkResponse<List<ColumnInfoBenzuber>>?>()
    val stationStructure: LiveData<NetworkResponse<List<ColumnInfoBenzuber>>?>
        get() = _stationStructure
    private val _pingStatusCode = MutableLiveData<NetworkResponse<Int>?>()
    val pingStatusCode: LiveData<NetworkResponse<Int>?>
        get() = _pingStatusCode
    private val _initOrderResponse =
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
    private val _getUserBalance =
        MutableLiveData<UserBalanceResponse?>()
    val userBalance: LiveData<UserBalanceResponse?>
        get() = _getUserBalance
    private val _cancelOrderStatus = MutableLiveData<NetworkResponse<Boolean>?>()
    val cancelOrderStatus: LiveData<NetworkResponse<Boolean>?>
        get() = _cancelOrderStatus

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
            // This mutates the caller's order object before sending, so the caller sees the status
            // and reason changed even if the request fails.
            order.status = "UserCanceled"
            order.reason = "Заправка отменена пользователем"
            // The request is enqueued and not awaited, so this function returns before the result
            // arrives. The result comes only through cancelOrderStatus.
            networkBenzuber.createOrderBenzuber(order, apiKey)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Success is only an HTTP 200. Any other code, 2xx included, gives
                        // response = false and the error body text as the message.
                        val tempResponse = NetworkResponse<Boolean>()
                        tempResponse.response = response.code() == 200
                        tempResponse.code = response.code()
                        if (response.code() != 200) {
                            tempResponse.errorMessage = response.errorBody()?.string()
                        }
                        // postValue is used because Retrofit callbacks are not guaranteed to run
                        // on the main thread. Setting value directly would throw off the main
                        // thread.
                        _cancelOrderStatus.postValue(tempResponse)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // A transport failure with no HTTP reply is reported with code 480, which
                        // lets observers tell it apart from server replies.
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
            // The argument order differs from this function's parameters: fuelName comes after
            // name here, and pingColumn below passes serviceType first. The block's parameter
            // order has to match these calls.
            initOrderAndIdBzBlock(
                cabinetId, userId, litre, columnId, columnNumber, sum,
                orderType, fuelPrice, stationId, orderVolume, fuelId, address, latitude, longitude,
                name, fuelName, apiKey
            )
        }
    }

    suspend fun pingColumn(stationId: String, columnId: String, apiKey: String, serviceType: String) {
        withContext(Dispatchers.IO) {
            pingColumnBlock(serviceType, stationId, columnId, apiKey)
        }
    }

    suspend fun getAzsStructureBz(stationId: String, apiKey: String) {
        withContext(Dispatchers.IO) {
            getAzsStructureBzBlock(stationId, apiKey)
        }
    }

    suspend fun getStationsBz(apiKey: String, forceUpdate: Boolean = false) {
        withContext(Dispatchers.IO) {
                getStationsBzBlock(forceUpdate, apiKey)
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

    /**
     * Reads at most READER_BUFFER_SIZE (4096) chars in one read call, so a longer error body is
     * cut off and may then fail to parse as JSON. A missing error body leaves the buffer empty,
     * and the text stays "".
     */
    private fun <T> makeErrorResponse(response: Response<T>): JSONObject {
        val readerBuffer = CharBuffer.allocate(READER_BUFFER_SIZE)
        response.errorBody()?.charStream()?.read(readerBuffer)
        // Flip switches the buffer from writing to reading so that only the chars actually read
        // are copied. Without it, reading would start at the write position and yield nothing.
        readerBuffer.flip()
        var responseText = ""
        while (readerBuffer.hasRemaining()) {
            responseText += readerBuffer.get()
        }
        return try {
            JSONObject(responseText)
        } catch (e: JSONException) {
            // Error body is not valid JSON: report it and return a generic error object
            YandexMetrica.reportEvent(
                "JSON Ошибка",
                "{\"error\":\"${AuthRepository.stackTraceToString(e.stackTrace)}\", \"errorBody\": \"$responseText\", \"deviceId\": \"${sharedPreferences.getString("device_id", "") ?: ""}\"}"
            )
            // The fallback keeps the same shape as a server error (success, message, timestamp),
            // so callers can read MESSAGE_KEY whether or not the body parsed. The timestamp is a
            // fixed value, not the current time.
            JSONObject("{\"success\":false, \"$MESSAGE_KEY\":\"Ошибка при обращении к серверу\", \"$TIMESTAMP_KEY\":1234}")
        }
    }

    companion object {
        /**
         * Joins file name, class name and method name with no separator, one frame per line. Line
         * numbers are left out.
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
         * 72 hours in milliseconds: 72 * 60 * 60 * 1000 = 259,200,000. This is an Int constant,
         * and it fits below Int.MAX_VALUE.
         */
        const val UPDATE_INTERVAL = 72 * 60 * 60 * 1000

        @Volatile
        private var instance: FuelsRepository? = null

        fun getRepository(
            networkBenzuber: ApiInterfaceFuels,
            networkFuelUp: ApiInterfaceFuels,
            network_taxiCRM: ApiInterface,
            database: AppDatabase,
            sharedPreferences: SharedPreferences
        ): FuelsRepository {
            // The lock makes sure concurrent first calls create only one instance. Once an
            // instance exists, later calls return it and ignore the arguments passed in.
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
         * After a release, the next getRepository call builds a new instance. Holders of the old
         * one keep their own LiveData streams, which the new instance does not update.
         */
        fun releaseRepository() {
            synchronized(this) {
                instance = null
            }
        }
    }
}
