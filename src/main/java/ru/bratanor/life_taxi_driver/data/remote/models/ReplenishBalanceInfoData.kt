/*
 * Moshi model in which cards and accounts are maps, while last_payment_card and messages default
 * to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceInfoData(
    val cards_list: Map<String, String>,
    val allow_bindings: Boolean,
    val last_payment_card: String? = null,
    val accounts: Map<String, ReplenishBalanceInfoAccount>,
    val messages: List<String>? = null
)
