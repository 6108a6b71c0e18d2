/*
 * Reply read by Moshi with a success flag, a message and a timestamp; code becomes 200 when the
 * JSON leaves it out.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KillVerificationAuthResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200
)
