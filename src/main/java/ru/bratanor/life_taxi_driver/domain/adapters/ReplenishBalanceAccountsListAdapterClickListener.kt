/*
 * Wraps a lambda so the accounts adapter can pass a tapped account to it through onClick.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceAccountsListItem

class ReplenishBalanceAccountsListAdapterClickListener(private val listener: (ReplenishBalanceAccountsListItem) -> Unit) {
    fun onClick(item: ReplenishBalanceAccountsListItem) = listener(item)
}
