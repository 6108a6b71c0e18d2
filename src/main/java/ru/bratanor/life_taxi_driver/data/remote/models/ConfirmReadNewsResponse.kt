/*
 * Moshi decodes a server reply into this, using 200 for code when absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass ( generateAdapter = true  )
data class ConfirmReadNewsResponse (
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
)
