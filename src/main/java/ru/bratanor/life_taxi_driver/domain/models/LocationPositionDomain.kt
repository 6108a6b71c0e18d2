/*
 * Holds a latitude and longitude pair as two Double values.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class LocationPositionDomain(
    val lat: Double,
    val lon: Double
)
