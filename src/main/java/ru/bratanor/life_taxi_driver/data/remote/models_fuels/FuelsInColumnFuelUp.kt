/*
 * Holds a list of fuel strings for one column, with no other data.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

data class FuelsInColumnFuelUp(
    val Fuels: List<String>
)
