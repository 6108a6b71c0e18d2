package ru.bratanor.life_taxi_driver.data.remote.models_fuels

/**
 * A fuel offered at a Benzuber column, with its price per litre.
 */
data class FuelPriceBenzuber(
    val productId: String,
    val productName: String,
    val productPrice: Double
)
