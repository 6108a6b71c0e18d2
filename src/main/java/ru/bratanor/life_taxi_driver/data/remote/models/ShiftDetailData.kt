/*
 * Shift-detail payload in which car and shift are required when parsing, while tariff and info
 * become null if absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftDetailData(
    val car: ShiftDetailCar,
    val shift: ShiftDetailGeneralInfo,
    val tariff: ShiftDetailTariff? = null,
    val info: ShiftDetailStats? = null
)
