package ru.bratanor.life_taxi_driver.data.remote.models_fuels

/**
 * Benzuber order body. The same object is sent again to cancel the order, with status and reason
 * changed; id is filled in from the CRM's reply once the order is registered there.
 */
data class CreateOrderBodyBenzuber(
    val apiKey: String,
    var status: String,
    val amount: String,
    val columnNumber: String,
    val summaryPrice: String,
    val fuelType: String,
    val createTime: String,
    val fuelPrice: String,
    val fuelStationId: String,
    val accountId: String,
    val volumeLimitation: String,
    val localOrderId: String,
    val orderType: String,
    var reason: String? = null,
    var id: String? = null
)
