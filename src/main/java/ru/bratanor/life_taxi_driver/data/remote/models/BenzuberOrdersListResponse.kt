/*
 * Wraps an orders list reply. `code` falls back to 200 and `data` to null when the JSON omits
 * them.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenzuberOrdersListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: List<BenzuberOrdersListData>? = null
)
