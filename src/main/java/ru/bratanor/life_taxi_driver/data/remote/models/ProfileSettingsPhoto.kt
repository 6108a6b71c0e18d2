/*
 * Describes one profile photo by its name, an optional URL and an integer confirmation status.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsPhoto(
    val name: String,
    val url: String? = null,
    val confirmed: Int
)
