/*
 * General shift figures, kept as the strings the server sends. Only end and distance may be null,
 * and calculate_shift is an Int.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftDetailGeneralInfo(
    val start: String,
    val end: String?,
    val duration: String,
    val duration_trips: String,
    val duration_other: String,
    val distance: String?,
    val calculate_shift: Int
)
