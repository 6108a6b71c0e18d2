/*
 * This is the reply to the tops request. Its data may be absent, and a missing code reads as 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveTopsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: List<ActiveTop>? = null,
    val code: Int = 200
)
