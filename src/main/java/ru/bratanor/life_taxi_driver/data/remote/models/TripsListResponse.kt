/*
 * Moshi-generated reply for a trips list; data may be absent, and code falls back to 200 when
 * omitted.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: TripsListData? = null,
    val code: Int = 200
)
