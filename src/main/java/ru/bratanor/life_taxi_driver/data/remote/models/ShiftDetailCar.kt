/*
 * Car in shift details, holding a name and a photo string that Moshi parses.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftDetailCar(
    val name: String,
    val photo: String
)
