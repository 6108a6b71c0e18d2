/*
 * Moshi decodes a server reply into this; absent code becomes 200, absent data null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass (generateAdapter = true)
data class CloseShiftResponse (
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: String? = null,
)
