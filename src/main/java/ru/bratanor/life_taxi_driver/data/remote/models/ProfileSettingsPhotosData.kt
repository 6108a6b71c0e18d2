/*
 * Wraps the photos response as a map from each key to that photo's details.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsPhotosData(val photos: Map<String, ProfileSettingsPhoto>)
