/*
 * Payment period option parsed by Moshi, the same shape as PaymentMethod; only type may be null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentPeriod(
    val id: String,
    val type: String?,
    val name: String,
    val description: String,
    val selected: Boolean
)
