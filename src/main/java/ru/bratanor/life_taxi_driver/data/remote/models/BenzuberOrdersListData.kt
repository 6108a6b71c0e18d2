/*
 * Holds one fuel order entry with every value kept as a string. The four nullable fields (fuel,
 * completed litres and sum, reason) default to null when absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

data class BenzuberOrdersListData(
    val order_id: String,
    val status: String,
    val column_number: String,
    val fuel_name: String? = null,
    val litre_completed: String? = null,
    val sum_completed: String? = null,
    val litre: String,
    val price_fuel: String,
    val date_start: String,
    val reason: String? = null,
    val station_name: String,
    val station_address: String
)
