package ru.bratanor.life_taxi_driver.domain.models

/**
 * An account the balance can be topped up to; balance is shown as the server sends it.
 */
data class ReplenishBalanceAccountsListItem(
    val id: String,
    val name: String,
    val balance: String
)
