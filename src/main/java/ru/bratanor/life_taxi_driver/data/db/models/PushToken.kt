/*
 * Room entity row linking a cabinet id and user id.
 */
package ru.bratanor.life_taxi_driver.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only isSaved is mutable, and it starts as false; an id of 0 lets Room assign the key on insert.
 */
@Entity("push_token")
data class PushToken(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val cabinetId: String,
    val userId: String,
    var isSaved: Boolean = false
)
