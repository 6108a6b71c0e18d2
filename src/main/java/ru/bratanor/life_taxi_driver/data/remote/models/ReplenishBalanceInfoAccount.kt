/*
 * Moshi model pairing a name with a balance, kept as a string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceInfoAccount(
    val name: String,
    val balance: String
)
