/*
 * Blocking Room access to the station_info_fuel_up table, covering count, read, upsert and clear.
 */
package ru.bratanor.life_taxi_driver.data.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.life_taxi_driver.data.db.models.fuel_up.StationDbFuelUp

@Dao
interface FuelUpDao {
    @Query("SELECT count(*) FROM station_info_fuel_up")
    fun stationsCount(): Long

    @Query("SELECT * FROM station_info_fuel_up")
    fun getStations(): List<StationDbFuelUp>

    /**
     * An existing row with the same TEXT stationId is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStation(station: StationDbFuelUp)

    @Query("DELETE FROM station_info_fuel_up")
    fun deleteStations()
}
