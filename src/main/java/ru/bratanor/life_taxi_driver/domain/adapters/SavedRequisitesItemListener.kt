/*
 * Wraps a lambda that receives whatever SavedRequisitesTypesDomain value onClick is given.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

class SavedRequisitesItemListener(private val listener: (SavedRequisitesTypesDomain) -> Unit) {

    fun onClick(savedRequisitesType: SavedRequisitesTypesDomain) {
        listener.invoke(savedRequisitesType)
    }
}
