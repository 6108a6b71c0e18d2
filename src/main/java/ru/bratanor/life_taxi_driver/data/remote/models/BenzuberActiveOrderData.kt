/*
 * Pairs a status with an order id; Moshi needs both in the JSON.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenzuberActiveOrderData (
    val status: String,
    val order_id: String
)
