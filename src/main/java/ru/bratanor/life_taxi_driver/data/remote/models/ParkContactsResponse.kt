/*
 * Moshi-generated envelope for park contacts: success, message and timestamp are required, code
 * falls back to 200 and data to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkContactsResponse (
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: ParkContactsData? = null
)
