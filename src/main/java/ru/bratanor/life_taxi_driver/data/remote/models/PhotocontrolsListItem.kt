package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

// Элемент в списке фотоконтроля
@JsonClass(generateAdapter = true)
data class PhotocontrolsListItem(
    val photo_control_id: String,
    val date: String?,
    val status: String,
    val user: String,
    val car: String,
    val creator: String,
    val title: String
)
