/*
 * Moshi-parsed reply to creating a chat; data may be null, and code defaults to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatCreateResponse(
    var success: Boolean,
    val message: String,
    val data: String? = null,
    val timestamp: Long,
    val code: Int = 200,
)
