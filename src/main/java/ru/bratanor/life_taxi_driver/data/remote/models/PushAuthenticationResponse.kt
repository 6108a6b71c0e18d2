/*
 * Moshi maps the push-registration reply with this generated adapter; code falls back to 200 when
 * the JSON omits it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushAuthenticationResponse(
    val success: Boolean,
    val code: Int = 200
)
