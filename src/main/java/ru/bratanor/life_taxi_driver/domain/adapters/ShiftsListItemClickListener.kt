/*
 * Wraps a lambda so a list adapter can hand a tapped shift to its handler through onClick.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftCompact

class ShiftsListItemClickListener(private val listener: (ShiftCompact) -> Unit) {
    fun onClick(shift: ShiftCompact) {
        listener.invoke(shift)
    }

}
