/*
 * Wraps a lambda so adapter rows can pass the tapped trip to it.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.TripsListItem

class TripsListItemListener(private val listener: (TripsListItem) -> Unit) {
    fun onClick(trip: TripsListItem) = listener.invoke(trip)
}
