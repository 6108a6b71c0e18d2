package ru.bratanor.life_taxi_driver.data.remote.models_fuels

/**
 * A fuel sold at a Benzuber station; name may be missing, marka (the grade) is always there.
 */
data class FuelInfoBenzuber(
    val id: String,
    val marka: String,
    val name: String?
)
