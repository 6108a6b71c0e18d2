package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * One of the park's active tops (driver ratings) with the driver's place in it.
 */
@JsonClass(generateAdapter = true)
data class ActiveTop(
    val top_id: String,
    val title: String,
    val period: String? = null,
    val position: String? = null,
    val value: String? = null,
    val prize: String? = null
)
