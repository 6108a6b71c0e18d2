/*
 * Describes one station with its fuels and location; postpay, orderBefore and takeBefore default
 * to false, columns to null.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class StationInfoDomain(
    val stationId: String,
    val enable: Boolean,
    val postpay: Boolean = false,
    val orderBefore: Boolean = false,
    val takeBefore: Boolean = false,
    val name: String,
    val address: String,
    val fuels: List<FuelInfoDomain>,
    val location: LocationPositionDomain,
    val columns: Map<String,List<String>>? = null)
