/*
 * Holds a station's price row for one product, with a lookup by product id.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

data class FuelPriceFuelUp(
    val StationId: String,
    val ProductId: String,
    val Price: String,
    val ProductName: String
)

/**
 * Returns the first entry whose ProductId equals id, or null if none does.
 */
fun List<FuelPriceFuelUp>.findFuelById(id: String): FuelPriceFuelUp? =
    find { it.ProductId == id }
