/*
 * Reply to a shift car photo upload, in which data may be absent and code falls back to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadShiftCarPhotoResponse(
        val success: Boolean,
        val message: String,
        val timestamp: Long,
        val data: UploadShiftCarPhotoData? = null,
        val code: Int = 200,
        var aspect: String? = null
)
