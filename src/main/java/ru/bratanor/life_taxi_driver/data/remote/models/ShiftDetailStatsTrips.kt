package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Trip counts of a shift as strings; trips_distance (in metres) may be absent.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStatsTrips(
    val trips_total: String,
    val trips_success: String,
    val trips_errors: String,
    val trips_distance: String? = null
)
