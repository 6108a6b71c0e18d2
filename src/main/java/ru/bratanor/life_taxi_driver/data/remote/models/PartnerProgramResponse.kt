/*
 * Response envelope around PartnerProgramData that adds a success flag, message and timestamp.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * An omitted code becomes 200, and omitted data stays null.
 */
@JsonClass(generateAdapter = true)
data class PartnerProgramResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: PartnerProgramData? = null
)
