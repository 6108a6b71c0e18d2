/*
 * Models the payout settings save reply for a Moshi-generated adapter, which falls back to null
 * for error_form_id and 200 for code when those keys are absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePayoutSettingsResponse(
    val success: Boolean,
    val message: String,
    val error_form_id: String? = null,
    val timestamp: Long,
    val code: Int = 200
) {
    /**
     * Lists all five fields in constructor order.
     */
    override fun toString(): String {
        return "SavePayoutSettingsResponse(" +
                "success=$success, message=$message, error_form_id=$error_form_id, timestamp=$timestamp, code=$code)"
    }
}
