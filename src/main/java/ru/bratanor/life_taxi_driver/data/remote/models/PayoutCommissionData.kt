/*
 * Holds the payout commission figures as strings: amount, commission and amount_result.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

data class PayoutCommissionData(
    val amount: String,
    val commission: String,
    val amount_result: String
)
