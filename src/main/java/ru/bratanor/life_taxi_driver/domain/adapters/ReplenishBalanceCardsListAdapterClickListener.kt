/*
 * Wraps a lambda so adapter rows can report a tapped ReplenishBalanceCardsListItem; onClick passes
 * it straight through.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceCardsListItem

class ReplenishBalanceCardsListAdapterClickListener(private val listener: (ReplenishBalanceCardsListItem) -> Unit) {

    fun onClick(item: ReplenishBalanceCardsListItem) {
        listener.invoke(item)
    }
}
