/*
 * Moshi-decoded reply to a payout-commission request; data stays null unless sent, and code is 200
 * when the key is absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutCommissionResponse(
    val success: Boolean,
    val message: String?,
    val error: String?,
    val timestamp: Long,
    val data: PayoutCommissionData? = null,
    val code: Int = 200
)
