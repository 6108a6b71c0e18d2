/*
 * Saved Qiwi requisite; all fields nullable, only isSelected is mutable.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class SavedQiwiRequisiteDomain(
    val id: String?,
    var isSelected: Boolean?,
    val requisiteTitle:String?,
    val qiwiNumber:String?
)
