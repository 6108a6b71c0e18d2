/*
 * Moshi's generated adapter parses the photo-control submit reply; when the fields are absent,
 * data defaults to null and code to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitPhotocontrolResponse(
        val success: Boolean,
        val message: String,
        val timestamp: Long,
        val data: SubmitPhotocontrolData? = null,
        val code: Int = 200
)
