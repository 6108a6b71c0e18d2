/*
 * Moshi-parsed reply to an order initialisation: success, message and timestamp are required, code
 * defaults to 200, and data and order default to null; order is a var, so it can be replaced after
 * parsing.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

import ru.bratanor.life_taxi_driver.data.remote.models_fuels.CreateOrderBodyBenzuber

@JsonClass(generateAdapter = true)
data class InitOrderAndIdResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int =200,
    val data:String? = null,
    var order: CreateOrderBodyBenzuber? = null
) {
    /**
     * Lists all six properties, with order rendered through its own toString.
     */
    override fun toString() : String{
        return "InitOrderAndIdResponse(success=$success, message=$message, timestamp=$timestamp, code=$code, data=$data, order=$order)"
    }
}
