/*
 * Response of the park chat titles call. A missing code defaults to 200 and missing data defaults
 * to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkChatTitlesResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: List<String>? = null
)
