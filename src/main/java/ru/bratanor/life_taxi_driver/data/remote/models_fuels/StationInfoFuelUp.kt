/*
 * Holds one fuel station's details, including its location, offered fuels and columns keyed by
 * string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

/**
 * Flags default to false when omitted, but PostPay and TakeOffBefore can still be explicitly null.
 */
data class StationInfoFuelUp(
    val Id: String,
    val Enable: Boolean = false,
    val PostPay: Boolean? = false,
    val TakeOffBefore: Boolean? = false,
    val Name: String,
    val Address: String,
    val Fuels: List<FuelInfoFuelUp>? = null,
    val Location: LocationPositionFuelUp,
    val Columns: Map<String, FuelsInColumnFuelUp>? = null
)
