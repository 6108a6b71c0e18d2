/*
 * Reply envelope where success, message and timestamp are required, data falls back to null and
 * code to 200 when omitted.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ShiftDetailData? = null,
    val code: Int = 200
)
