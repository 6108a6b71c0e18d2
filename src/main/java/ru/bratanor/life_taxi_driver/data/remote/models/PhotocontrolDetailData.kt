/*
 * Payload of one photo control record, parsed by Moshi, where photos holds the detail item for
 * each photo.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolDetailData(
    val id: String,
    val car: String,
    val user: String,
    val creator: String,
    val date: String,
    val photos: List<PhotoControlDetailPhotoItem>
)
