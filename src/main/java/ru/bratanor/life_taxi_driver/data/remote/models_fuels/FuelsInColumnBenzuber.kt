/*
 * Holds the fuel strings for one column; used as the values of StationInfoBenzuber.Columns.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

data class FuelsInColumnBenzuber(
    val Fuels: List<String>
)
