/*
 * Moshi envelope for the payouts list; a missing data field becomes null and a missing code
 * becomes 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PayoutsListData? = null,
    val code: Int = 200
)
