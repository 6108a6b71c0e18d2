/*
 * Holds a latitude and longitude pair as two Double values.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

data class LocationPositionFuelUp(
    val Lat: Double,
    val Lon: Double
)
