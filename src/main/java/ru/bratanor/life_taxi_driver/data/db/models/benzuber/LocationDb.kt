/*
 * Room entity holding a latitude and longitude pair for the station given by stationId.
 */
package ru.bratanor.life_taxi_driver.data.db.models.benzuber

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared on stationId.
 */
@Entity(tableName = "location_info")
data class LocationDb(
    @PrimaryKey(autoGenerate = true) val tableId: Long = 0,
    val lat: Double,
    val lon: Double,
    val stationId: Long
)
