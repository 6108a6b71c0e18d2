/*
 * Envelope around NewsDetailData. data stays null when the JSON omits it, and code defaults to
 * 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: NewsDetailData? = null
)
