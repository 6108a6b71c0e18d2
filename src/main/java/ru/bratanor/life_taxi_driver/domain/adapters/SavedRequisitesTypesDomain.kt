/*
 * Wraps the three kinds of saved requisite (bank account, card and Qiwi) in one sealed type, so a
 * `when` over it must handle every kind.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.SavedBankRequisiteDomain
import ru.bratanor.life_taxi_driver.domain.models.SavedCardRequisiteDomain
import ru.bratanor.life_taxi_driver.domain.models.SavedQiwiRequisiteDomain

sealed class SavedRequisitesTypesDomain() {
    data class Bank(val bankAccount: SavedBankRequisiteDomain) : SavedRequisitesTypesDomain()
    data class Card(val card: SavedCardRequisiteDomain) : SavedRequisitesTypesDomain()
    data class Qiwi(val qiwi: SavedQiwiRequisiteDomain) : SavedRequisitesTypesDomain()
}
