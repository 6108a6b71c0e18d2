/*
 * Describes one station: its id, four boolean flags, name, city, address, fuel list and location,
 * plus a map from column keys to the fuels at each column.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

data class StationInfoBenzuber(
    val StationID: Long,
    val Enable: Boolean,
    val Postpay: Boolean,
    val OrderBefore: Boolean,
    val TakeBefore: Boolean,
    val Name: String,
    val City: String,
    val Address: String,
    val Fuels: List<FuelInfoBenzuber>,
    val Location: LocationPositionBenzuber,
    val Columns: Map<String, FuelsInColumnBenzuber>
)
