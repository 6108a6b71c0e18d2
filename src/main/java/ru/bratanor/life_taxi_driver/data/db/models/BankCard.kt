/*
 * Room row for the bank_cards table. An id of 0 is auto-assigned on insert.
 */
package ru.bratanor.life_taxi_driver.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bank_cards")
data class BankCard(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val cabinetId: String = "",
    val userId: String = "",
    val cardNumber: String? = null,
    val bankName: String? = null
)
