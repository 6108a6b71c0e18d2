/*
 * Payment method option parsed by Moshi, with a selected flag; only type may be null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    val id: String,
    val type: String?,
    val name: String,
    val description: String,
    val selected: Boolean
)
