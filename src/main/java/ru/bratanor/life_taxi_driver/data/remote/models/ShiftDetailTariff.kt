/*
 * Holds one tariff from a shift's details, decoded by Moshi's generated adapter. tariff_name and
 * percents are required, and the other fields may be absent and then default to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftDetailTariff(
    val tariff_name: String,
    val types: Map<String, String>? = null,
    val percents: Map<String, String>,
    val compensation_types: Map<String, Map<String, String>>? = null,
    val commission_type: String? = null,
    val different_park_commission_transaction_type: String? = null,
    val different_park_commission_type: String? = null,
    val different_park_commission_amount: String? = null,
    val different_park_commission_description: String? = null
)
