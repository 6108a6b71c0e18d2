/*
 * Holds the data of a news-list reply: list and count must be present, while banners and
 * announcements become null when omitted.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsListData(
    val banners: List<Banner>? = null,
    val list: List<NewsListItem>,
    val announcements: List<Announcement>? = null,
    val count: Int
)
