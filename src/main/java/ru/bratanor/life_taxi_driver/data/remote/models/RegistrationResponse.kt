/*
 * Moshi parses the registration reply into this class; code defaults to 200 and service to null
 * when the JSON lacks them.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    var success: Boolean,
    val message: String,

    val timestamp: Long,

    val auth_token: String?,

    val code: Int = 200,
    val service: String? = null

)
