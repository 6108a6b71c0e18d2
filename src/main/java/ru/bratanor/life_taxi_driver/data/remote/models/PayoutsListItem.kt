/*
 * Moshi model for one payout row: every field is a required string, except status_text and
 * status_code, which may be absent and then default to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListItem(
    val dateTime: String,
    val id: String,
    val created: String,
    val amount: String,
    val method: String,
    val accounts: String,
    val commission: String,
    val amount_result: String,
    val status: String,
    val status_text: String? = null,
    val status_code: Int? = null,
    val comment: String)
