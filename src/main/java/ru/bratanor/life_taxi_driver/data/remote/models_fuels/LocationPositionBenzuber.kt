/*
 * Latitude and longitude as two Double values; used as StationInfoBenzuber.Location.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

data class LocationPositionBenzuber(
    val Lat: Double,
    val Lon: Double
)
