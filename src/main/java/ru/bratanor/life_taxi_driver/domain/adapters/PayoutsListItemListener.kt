/*
 * Wraps a lambda so a tapped payout row is passed back to the code that owns the list.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListItem

class PayoutsListItemListener(private val listener: (payout: PayoutsListItem) -> Unit) {
    fun onClick(payout: PayoutsListItem) = listener(payout)
}
