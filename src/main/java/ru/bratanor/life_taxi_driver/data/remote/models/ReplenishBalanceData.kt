/*
 * Moshi-parsed reply holding a message string and a formUrl string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceData (
    val message: String,
    val formUrl: String
)
