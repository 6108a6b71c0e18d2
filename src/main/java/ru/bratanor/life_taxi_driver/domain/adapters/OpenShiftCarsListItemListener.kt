/*
 * Wraps a lambda; onClick hands the tapped ShiftSettingsCar to it unchanged.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsCar

class OpenShiftCarsListItemListener(private val listener:(car:ShiftSettingsCar) -> Unit) {
    fun onClick(car: ShiftSettingsCar) = listener(car)
}
