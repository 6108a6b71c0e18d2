/*
 * Holds a callback that takes a clicked column and its list position; onClick passes both on to
 * that callback unchanged.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.ColumnInfoDomain

class StationColumnItemListener(
    private val listener: (
        columnInfo: ColumnInfoDomain,
        clickedPosition: Int
    ) -> Unit
) {
    fun onClick(column: ColumnInfoDomain, clickedPosition: Int){
        listener.invoke(column, clickedPosition)
    }

}
