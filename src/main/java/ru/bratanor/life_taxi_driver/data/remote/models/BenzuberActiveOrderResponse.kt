/*
 * When the JSON leaves out code or data, Moshi uses 200 and null, so callers must check data for
 * null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenzuberActiveOrderResponse(
        val success: Boolean,
        val message: String,
        val timestamp: Long,
        val code: Int = 200,
        val data: BenzuberActiveOrderData? = null
)
