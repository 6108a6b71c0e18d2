/*
 * Upload result that pairs a photo type with its file URL.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPhotocontrolCarPhotoData(
    val photo_type: String,
    val file_url: String
)
