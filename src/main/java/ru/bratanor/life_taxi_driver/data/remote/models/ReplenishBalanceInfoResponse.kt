/*
 * Moshi-parsed reply to a replenish-balance info request; code defaults to 200 and data to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceInfoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: ReplenishBalanceInfoData? = null
)
