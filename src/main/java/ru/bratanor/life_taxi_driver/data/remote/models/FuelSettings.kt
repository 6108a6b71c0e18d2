/*
 * Moshi-parsed fuel settings: availability is required; the three string fields default to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelSettings(
    val available : Boolean,
    val apikey: String? = null,
    val service: String? = null,
    val balance: String? = null,
    )
