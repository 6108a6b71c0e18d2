/*
 * Models one transaction row whose natural order puts the greatest dateTime string first.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

data class TransactionsListItem(
    val account: String? = null,
    val type: String? = null,
    val direction: String,
    val amount: String,
    val balance: String? = null,
    val dateTime: String,
    val description: String? = null,
    val is_changed: Int? = null,
    val antifraud_block: Int? = null,
    val payouts_block: Int? = null
) : Comparable<TransactionsListItem> {
    /**
     * Compares dateTime as plain strings with the result reversed, so a dateTime of "b" sorts
     * ahead of "a" in an ascending sort.
     */
    override fun compareTo(other: TransactionsListItem): Int {
        if (this.dateTime > other.dateTime) return -1 //this > other
        if (this.dateTime < other.dateTime) return 1
        // Rows with equal dateTime compare as 0 even when other fields differ.
        return 0
    }
}
