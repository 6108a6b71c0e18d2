package ru.bratanor.life_taxi_driver.data.remote.models_fuels

/**
 * One column (pump) of a Benzuber station with the fuels it dispenses and their prices.
 */
data class ColumnInfoBenzuber(
    val columnId: Long,
    val columnNumber: Int,
    val columnLocked: Boolean,
    val postpay: Boolean? = false,
    val products: List<FuelPriceBenzuber>
)
