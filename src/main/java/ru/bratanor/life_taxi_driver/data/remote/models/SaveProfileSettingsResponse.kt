/*
 * Moshi-parsed reply to a profile-settings save; absent optional fields fall back to their
 * defaults, and code to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveProfileSettingsResponse(
    val success: Boolean,
    val message: String,
    val error_form_id: String? = null,
    val logout: Boolean? = null,
    val timestamp: Long,
    val code: Int = 200
)
