package ru.bratanor.life_taxi_driver.domain.models

/**
 * A saved bank card for top-ups: its id and the name shown for it (e.g. a masked number).
 */
data class ReplenishBalanceCardsListItem(
    val id: String,
    val name: String
)
