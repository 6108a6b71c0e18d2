/*
 * Moshi-parsed payout settings with required availability and min/max amounts; limits, mode fields
 * and message default to null when missing, and amounts arrive as strings.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPayout(
    val available: Boolean,
    val last_update: String? = null,
    val max_amount: String,
    val min_amount: String,
    val message: String? = null,
    val daily_payout_limit: String? = null,
    val daily_payout_used: String? = null,
    val payouts_mode_select: Boolean? = null,
    val payouts_mode: String? = null
)
