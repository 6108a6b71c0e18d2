/*
 * Backs a fuel station detail screen: on creation it loads that station's data from the service
 * named in the arguments, then forwards the screen's order, balance, ping and cancel actions to
 * FuelsRepository. Each request method starts a coroutine in viewModelScope and returns nothing.
 * Results come back through the repository's LiveData fields, which this class exposes as they
 * are, so the state lives in the repository. The reset methods ask the repository to clear that
 * state. isLoading is set to true when a structure, price or ping request starts, but only
 * stopLoading sets it back to false, so the screen must call stopLoading once it has handled a
 * result.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberActiveOrderResponse
import ru.bratanor.life_taxi_driver.data.remote.models.CheckBenzuberOrderStatusResponse
import ru.bratanor.life_taxi_driver.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.life_taxi_driver.data.remote.models.UserBalanceResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.ColumnInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.domain.models.FuelStationDetailArgs

class FuelStationDetailViewModel(
    private val fuelsRepository: FuelsRepository,
    private val args: FuelStationDetailArgs,
) : ViewModel() {

    /**
     * Private mutable backing field; observers only get the read-only isLoading view. Nothing sets
     * it to false until stopLoading is called.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * Each property below reads the matching repository field once, when the ViewModel is built,
     * so it keeps whatever object the repository returned at that moment.
     */
    val stationFuelPrices: LiveData<NetworkResponse<List<FuelPriceFuelUp>>> = fuelsRepository.stationFuelPrices
    val stationStructure: LiveData<NetworkResponse<List<ColumnInfoBenzuber>>?> = fuelsRepository.stationStructure
    val pingStatusCode: LiveData<NetworkResponse<Int>?> = fuelsRepository.pingStatusCode
    val initOrderAndIdResponse: LiveData<InitOrderAndIdResponse?> = fuelsRepository.initOrderResponse
    /**
     * This property shares its name with the checkOrderStatus function below, which Kotlin allows;
     * the function triggers the request and this property carries its result.
     */
    val checkOrderStatus: LiveData<CheckBenzuberOrderStatusResponse?> = fuelsRepository.checkOrderBz
    val activeOrder: LiveData<BenzuberActiveOrderResponse?> = fuelsRepository.getActiveOrderBz
    val userBalance: LiveData<UserBalanceResponse?> = fuelsRepository.userBalance
    val cancelStatus: LiveData<NetworkResponse<Boolean>?> = fuelsRepository.cancelOrderStatus

    /**
     * The service value is compared by exact string, case included. Only "benzuber" and "fuelup"
     * start a load. Any other value loads nothing and leaves isLoading with no value.
     */
    init {
        // Load station data from the service the station belongs to
        if (args.service == "benzuber") {
            getAzsStructure(args.stationId, args.apiKey)
        }
        if (args.service == "fuelup") {
            getAzsFuelPrice(args.stationId, args.apiKey)
        }
    }

    /**
     * A null order returns without a request and without touching isLoading.
     */
    fun cancelOrder(order: CreateOrderBodyBenzuber?, apiKey: String) {
        order?.let {
            viewModelScope.launch {
                fuelsRepository.cancelOrderBz(order, apiKey = apiKey)
            }
        }
    }

    fun getUserBalance(cabinetId: String, userId: String) {
        viewModelScope.launch {
            fuelsRepository.getUserBalance(cabinetId = cabinetId, userId = userId)
        }
    }

    fun getActiveOrder(cabinetId: String, userId: String) {
        viewModelScope.launch {
            fuelsRepository.getActiveOrderBz(cabinetId = cabinetId, userId = userId)
        }
    }

    fun getAzsStructure(stationId: String, apiKey: String) {
        // The flag is set on the calling thread before the coroutine starts, because
        // LiveData.value may only be assigned on the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            fuelsRepository.getAzsStructureBz(stationId, apiKey)
        }
    }

    fun getAzsFuelPrice(stationId: String, apiKey: String) {
        _isLoading.value = true
        viewModelScope.launch {
            fuelsRepository.getAzsFuelPriceFuelUp(stationId, apiKey)
        }
    }

    fun resetCancelStatus() {
        fuelsRepository.resetCancelStatusBz()
    }

    fun resetUserBalance() {
        fuelsRepository.resetUserBalance()
    }

    fun resetInitOrderAndId() {
        fuelsRepository.resetInitOrderBz()
    }

    fun resetActiveOrder() {
        fuelsRepository.resetActiveOrderBz()
    }

    fun resetOrderStatus() {
        fuelsRepository.resetOrderStatusBz()
    }

    fun pingColumn(
        stationId: String,
        columnId: String?,
        fuelId: String?,
        apiKey: String,
        serviceType: String,
    ) {
        // Both ids must be non-null. If either is null, nothing is sent and isLoading stays as it
        // was.
        if (columnId != null && fuelId != null) {
            _isLoading.value = true
            viewModelScope.launch {
                fuelsRepository.pingColumn(stationId, columnId, apiKey = apiKey, serviceType)
            }
        }
    }

    fun checkOrderStatus(cabinetId: String, userId: String, orderId: String) {
        viewModelScope.launch {
            fuelsRepository.checkOrderStatusBz(
                cabinetId = cabinetId,
                userId = userId,
                orderId = orderId
            )
        }
    }

    /**
     * Every field is passed as a string and forwarded by name without checks. The outcome arrives
     * through initOrderAndIdResponse, not as a return value.
     */
    fun initOrderAndId(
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
        apiKey: String,
    ) {
        viewModelScope.launch {
            fuelsRepository.initOrderAndIdBz(
                cabinetId = cabinetId,
                userId = userId,
                litre = litre,
                columnId = columnId,
                columnNumber = columnNumber,
                sum = sum,
                orderType = orderType,
                fuelPrice = fuelPrice,
                stationId = stationId,
                orderVolume = orderVolume,
                fuelId = fuelId,
                fuelName = fuelName,
                address = address,
                latitude = latitude,
                longitude = longitude,
                name = name,
                apiKey = apiKey
            )
        }
    }

    /**
     * This is the only place isLoading becomes false. The screen calls it after a structure, price
     * or ping result arrives.
     */
    fun stopLoading() {
        _isLoading.value = false
    }

    fun resetAzsStructure() {
        fuelsRepository.resetAzsStructureBz()
    }

    fun resetPingStatusCode() {
        fuelsRepository.resetPingStatusCodeBz()
    }
}
