package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

// data часть ответа
@JsonClass(generateAdapter = true)
data class PhotocontrolsListData(
    val photo_controls: List<PhotocontrolsListItem>,
    val announcements: List<Announcement>? = null
)
