/*
 * Settings response envelope. data may be missing, and code falls back to 200 when the JSON omits
 * it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolSettingsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PhotocontrolSettingsData? = null,
    val code: Int = 200
)
