/*
 * Reply envelope for the shifts list; missing data decodes as null, missing code as 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ShiftsListData? = null,
    val code: Int = 200
)
