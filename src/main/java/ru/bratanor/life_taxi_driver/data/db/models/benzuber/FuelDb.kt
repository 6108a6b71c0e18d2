/*
 * Room entity row for one fuel entry, tied to a station through stationId.
 */
package ru.bratanor.life_taxi_driver.data.db.models.benzuber

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tableId of 0 lets Room generate the key; fuelName may be null.
 */
@Entity(tableName = "fuel_info")
data class FuelDb(
    @PrimaryKey(autoGenerate = true) val tableId: Long = 0,
    val fuelId: String,
    val fuelMarka: String,
    val fuelName: String?,
    val stationId: Long
)
