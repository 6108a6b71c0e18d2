/*
 * Moshi-parsed reply to verification auth, carrying a success flag, message, timestamp and auth
 * token; code falls back to HTTP 200 when the JSON omits it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass
import java.net.HttpURLConnection

@JsonClass(generateAdapter = true)
data class VerificationAuthResponse (
    var success: Boolean,
    val message: String,
    val timestamp: Long,
    val auth_token: String,
    val code: Int = HttpURLConnection.HTTP_OK,
)
