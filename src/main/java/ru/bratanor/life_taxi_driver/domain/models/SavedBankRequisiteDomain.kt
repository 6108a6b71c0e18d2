/*
 * A saved bank payout requisite. Every field may be null, and isSelected is the only field that
 * can change after creation.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class SavedBankRequisiteDomain(
    val id: String?,
    var isSelected: Boolean?,
    val requisiteTitle: String?,
    val accountNumber: String?,
    val bic: String?,
    val bicBankName: String?,
    val receiver: String?,
    val receiverInn: String?
)
