/*
 * Wraps a lambda so a tapped park list item is passed back to whoever created this listener.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.ParksListItem

class ParksListItemClickListener(private val listener: (parkListItem: ParksListItem) -> Unit) {
    fun onClick(parkListItem: ParksListItem) = listener(parkListItem)
}
