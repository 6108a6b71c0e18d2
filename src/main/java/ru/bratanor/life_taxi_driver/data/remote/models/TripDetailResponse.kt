/*
 * Wraps the trip detail reply in a success, message, timestamp and code envelope, code defaulting
 * to 200, with optional TripDetailData.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: TripDetailData? = null
)
