/*
 * Moshi-parsed reply to a replenish-balance request; code defaults to 200 and data to null when
 * missing.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: ReplenishBalanceData? = null
)
