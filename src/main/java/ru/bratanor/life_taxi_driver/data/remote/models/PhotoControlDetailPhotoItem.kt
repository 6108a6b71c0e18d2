/*
 * Moshi model pairing a photo's type string with its URL.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoControlDetailPhotoItem(
    val type: String,
    val url: String
)
