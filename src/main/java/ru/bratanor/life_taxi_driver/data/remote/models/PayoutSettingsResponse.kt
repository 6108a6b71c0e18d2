/*
 * Envelope of a payout settings reply: success, message and timestamp are required, while code
 * falls back to 200 and data to null when missing.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutSettingsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: PayoutSettingsData? = null
) {
    override fun toString(): String {
        return "PayoutSettingsResponse(success=$success, message=$message, timestamp=$timestamp, code=$code, data=$data)"
    }
}
