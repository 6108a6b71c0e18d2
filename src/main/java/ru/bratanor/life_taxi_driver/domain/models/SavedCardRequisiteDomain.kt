/*
 * Holds one saved bank card requisite; isSelected alone is mutable.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class SavedCardRequisiteDomain(
    val id: String?,
    var isSelected: Boolean?,
    val requisiteTitle:String?,
    val cardNumber:String?,
    val bankName:String?
)
