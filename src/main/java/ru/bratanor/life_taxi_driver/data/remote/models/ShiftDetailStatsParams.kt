/*
 * Carries one shift's detailed earnings breakdown decoded from JSON, with every amount and
 * percentage held as a string. Property names match the JSON keys exactly, so no renaming is
 * applied.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails on input that lacks any non-null key; only the nullable
 * properties, which default to null, may be absent.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStatsParams(
    val user_dirty_amount: String,
    val user_dirty_commission_amount: String,
    val park_commission_percent: String,

    val user_income: String,
    val park_income: String,
    val user_aggregator_commission: String,
    val park_aggregator_commission: String,
    val minus_types_amounts: Map<String, String>? = null,
    val tariff: String,
    val payed: String,
    val payed_percent_from_tariff: String? = null,
    val cash: String,
    val cash_percent_from_tariff: String? = null,
    val non_cash: String,
    val non_cash_percent_from_tariff: String? = null,
    val bonus: String,
    val subsidy: String,
    val tips: String,
    val aggregator_commission: String,
    val aggregator_commission_percent_from_dirty: String? = null,
    val aggregator_commission_compensation: String? = null,
    val park_commission: String,
    val park_commission_percent_from_dirty: String? = null,
    val to_balance: String
)
