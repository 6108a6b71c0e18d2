/*
 * Pairs a photo type with the file URL of an uploaded car photo.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadShiftCarPhotoData(
        val photo_type: String,
        val file_url: String
)
