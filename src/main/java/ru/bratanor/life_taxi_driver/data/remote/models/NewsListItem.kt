/*
 * One entry in the news list; only creator_name and editor_name may be null, and dates stay
 * unparsed strings.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsListItem(
    val news_id: String,
    val type: String,
    val date: String,
    val title: String,
    val created_at: String,
    val creator_name: String?,
    val editor_name: String?
)
