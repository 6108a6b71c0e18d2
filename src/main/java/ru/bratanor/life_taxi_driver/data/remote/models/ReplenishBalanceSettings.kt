/*
 * Moshi model with a single flag telling whether replenishing the balance is available.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceSettings(
    val available: Boolean
)
