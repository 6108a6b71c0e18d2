/*
 * Transactions list payload as parsed by Moshi. Totals arrive as strings, hold and block default
 * to "0.0", and the per-type and per-account breakdown maps and announcements are null when
 * absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsListData(
        val total: String,
        val income: String,
        val expense: String,
        val total_hold: String = "0.0",
        val total_block: String = "0.0",
        val transactions_income_by_types: Map<String, String>? = null,
        val transactions_expense_by_types: Map<String, String>? = null,
        val transactions_income_by_accounts: Map<String, String>? = null,
        val transactions_expense_by_accounts: Map<String, String>? = null,
        val transactions: List<TransactionsListItem>,
        val announcements: List<Announcement>? = null
)
