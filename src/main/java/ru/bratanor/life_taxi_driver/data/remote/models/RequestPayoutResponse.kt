/*
 * Moshi-parsed reply to a payout request; code defaults to 200 when missing.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPayoutResponse(
    var success: Boolean,
    var message: String,
    val timestamp: Long,
    val code: Int = 200,
)
