/*
 * Holds the server's reply to a photo upload. When Moshi parses JSON that lacks data or code, they
 * fall back to null and 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveProfileSettingsPhotoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: String? = null,
    val code: Int = 200
) {
    /**
     * Lists all five properties, including the defaulted ones.
     */
    override fun toString() =
        "SaveProfileSettingsPhotoResponse(success=$success, " +
                "message=$message, " +
                "timestamp=$timestamp, " +
                "data=$data, " +
                "code=$code)"
}
