/*
 * Shift list payload: future and past lists, one current shift, all nullable, plus two integer
 * flags.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftsListData(
    val future: List<ShiftCompact>?,
    val current: ShiftCompact?,
    val past: List<ShiftCompact>?,
    val shift_available: Int,
    val is_odometer_necessary: Int
)
