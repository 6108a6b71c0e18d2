/*
 * Wraps a lambda so a tapped payout settings item is passed back to whoever created this listener.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsItem

class PayoutSettingsItemListener(private val listener: (item: PayoutSettingsItem) -> Unit) {
    fun onClick(item: PayoutSettingsItem) = listener(item)
}
