/*
 * Wraps a lambda that gets a tapped fuel entry and its position; onClick passes both on unchanged.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.FuelInfoDomain

class ColumnFuelClickListener(private val listener: (columnFuel: FuelInfoDomain, clickedPosition:Int) -> Unit){
    fun onClick(columnFuel: FuelInfoDomain, clickedPosition: Int) = listener(columnFuel, clickedPosition)
}
