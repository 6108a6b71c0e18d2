/*
 * Room entity storing a card number, which may be null, for a cabinet and user.
 */
package ru.bratanor.life_taxi_driver.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both ids default to empty strings.
 */
@Entity(tableName = "qiwi_cards")
data class QiwiCard(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val cabinetId: String = "",
    val userId: String = "",
    val cardNumber: String?
)
