/*
 * Moshi maps a photo-settings reply with this generated adapter; if the JSON omits them, data
 * becomes null and code becomes 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsPhotosResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ProfileSettingsPhotosData? = null,
    val code: Int = 200
)
