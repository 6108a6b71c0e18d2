/*
 * Response envelope holding a success flag, message and timestamp. code defaults to 200 and data
 * defaults to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckBenzuberOrderStatusResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: CheckBenzuberOrderStatusData? = null
)
