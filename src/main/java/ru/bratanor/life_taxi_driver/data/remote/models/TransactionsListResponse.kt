/*
 * Wraps the transaction list reply with a success flag, message, timestamp, a code defaulting to
 * 200 and optional data.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: TransactionsListData? = null
)
