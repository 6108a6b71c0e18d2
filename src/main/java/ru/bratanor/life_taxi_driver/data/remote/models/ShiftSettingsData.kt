/*
 * Shift settings decoded by Moshi; cars is required, while photos and default_car_id may be null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftSettingsData(
    val shift_photo_control: Int,
    val photos: List<String>?,
    val is_odometer_necessary: Int,
    val shift_id: String,
    val cars: List<ShiftSettingsCar>,
    val default_car_id: String? = null
)
