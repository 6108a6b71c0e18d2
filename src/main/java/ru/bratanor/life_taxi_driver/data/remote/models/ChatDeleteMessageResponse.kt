/*
 * Holds the server's reply to a delete request, where code falls back to 200 when the JSON has
 * none.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatDeleteMessageResponse(
    var success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200
)
