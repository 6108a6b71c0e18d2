/*
 * Moshi maps a profile-settings reply with this generated adapter; if the JSON omits them, code
 * defaults to 200 and data to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: ProfileSettingsData? = null
)
