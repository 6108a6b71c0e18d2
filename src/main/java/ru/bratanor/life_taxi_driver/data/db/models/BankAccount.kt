/*
 * Room row for the bank_accounts table. An id of 0 lets Room assign the key on insert, and every
 * field except the owner ids may be null.
 */
package ru.bratanor.life_taxi_driver.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bank_accounts")
data class BankAccount(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val cabinetId: String,
    val userId: String,
    val bic: String? = null,
    val bicDescription: String? = null,
    val accountNumber: String? = null,
    val accountNumberDescription: String? = null,
    val receiverName: String? = null,
    val receiverInn: String? = null
)
