/*
 * Single-field payload carrying photo_control_id, read through a Moshi-generated adapter.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitPhotocontrolData(
    val photo_control_id: String
)
