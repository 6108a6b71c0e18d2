/*
 * Reply to a send-message call. When the JSON omits them, code falls back to 200 and data to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatSendMessageResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: String? = null,
    val code: Int = 200

)
