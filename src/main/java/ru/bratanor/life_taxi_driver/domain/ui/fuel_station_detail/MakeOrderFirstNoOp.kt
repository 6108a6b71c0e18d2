/*
 * Shared no-argument callback; invoking it has no effect and returns Unit.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

internal object MakeOrderFirstNoOp : () -> Unit{
    override fun invoke() = Unit
}
