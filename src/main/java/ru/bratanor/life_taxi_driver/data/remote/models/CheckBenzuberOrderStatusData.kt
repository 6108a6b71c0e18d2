/*
 * Order result fields. Only status is required; every other field is an optional string that
 * defaults to null, numeric-looking ones included.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

data class CheckBenzuberOrderStatusData(
    val status: String,
    val litre_completed: String? = null,
    val sum_completed: String? = null,
    val litre: String? = null,
    val station_address: String? = null,
    val fuel_name: String? = null,
    val price_fuel: String? = null,
    val column_number: String? = null,
)
