/*
 * Moshi-parsed reply to the auth token request; code falls back to HTTP 200 when the JSON omits
 * it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass
import java.net.HttpURLConnection

@JsonClass(generateAdapter = true)
data class VerificationAuthTokenResponse (
    var success: Boolean,
    var message: String,
    val timestamp: Long,
    var code: Int = HttpURLConnection.HTTP_OK,
)
