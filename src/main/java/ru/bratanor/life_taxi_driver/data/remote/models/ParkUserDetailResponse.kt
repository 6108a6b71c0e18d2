/*
 * Moshi envelope for user details: data is null when absent, and code defaults to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkUserDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ParkUserDetailData? = null,
    val code: Int = 200
)
