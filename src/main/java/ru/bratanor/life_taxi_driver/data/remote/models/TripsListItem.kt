/*
 * One trip row as parsed by Moshi: status is the only integer, money and distance values arrive as
 * strings, and booked, ended and both addresses default to null when missing.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripsListItem(
    val car: String,
    val trip_id: String,
    val status: Int,
    val aggregator: String,
    val booked: String? = null,
    val ended: String? = null,
    val distance: String,
    val duration: String,
    val tariff: String,
    val income: String,
    val cash: String,
    val total_commission: String,
    val address_from: String? = null,
    val address_to: String? = null,
    val income_per_hour: String,
    val income_per_km: String
)
