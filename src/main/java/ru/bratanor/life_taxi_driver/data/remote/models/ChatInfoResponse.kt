/*
 * Wraps the chat-info reply; data may be absent, and code defaults to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatInfoResponse(
    var success: Boolean,
    var message: String,
    val data: ChatInfoData? = null,
    val timestamp: Long,
    var code: Int= 200,
)
