/*
 * Response wrapper in which data defaults to null and code to 200 when the JSON omits them.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PhotocontrolDetailData? = null,
    val code: Int = 200
)
