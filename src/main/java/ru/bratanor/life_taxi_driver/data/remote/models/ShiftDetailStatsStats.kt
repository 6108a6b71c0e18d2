package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Time and income figures of a shift as strings. The percentages, the odometer distance (in
 * metres) and the per-kilometre incomes may be absent.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStatsStats(
    val total_time_text: String,
    val trips_total_time_text: String,
    val trips_total_time_percent: String? = null,
    val out_of_trips_total_time_text: String,
    val out_of_trips_total_time_percent: String? = null,
    val total_odometer_distance: String? = null,
    val tariff_per_hour: String,
    val user_income_per_hour: String,
    val park_income_per_hour: String,
    val tariff_per_km: String? = null,
    val user_income_per_km: String? = null,
    val park_income_per_km: String? = null
)
