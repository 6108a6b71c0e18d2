/*
 * Moshi reply for a car-photo upload; data and aspect may be missing, and code defaults to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPhotocontrolCarPhotoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: UploadPhotocontrolCarPhotoData? = null,
    val code: Int = 200,
    var aspect: String? = null
)
