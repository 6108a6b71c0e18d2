/*
 * Moshi model of one news item's details. Only creator_name and editor_name may be null or absent;
 * if any other field is missing, parsing fails.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsDetailData(
    val news_id: String,
    val date: String,
    val title: String,
    val text: String,
    val type: String,
    val created_at: String,
    val creator_name: String?,
    val editor_name: String?,
    val confirmation_request: Boolean
)
