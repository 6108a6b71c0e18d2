package ru.bratanor.life_taxi_driver.data.remote.models_fuels

/**
 * A fuel sold at a FuelUp station; its id is what the station's columns list.
 */
data class FuelInfoFuelUp(
    val id: String,
    val name: String
)
