/*
 * Blocking Room queries over the cached fuel_info, station_info and location_info tables. Callers
 * usually clear a table with a delete call, then refill it with the inserts. The builder does not
 * allow main-thread queries, so these calls run off the UI thread.
 */
package ru.bratanor.life_taxi_driver.data.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.life_taxi_driver.data.db.models.benzuber.FuelDb
import ru.bratanor.life_taxi_driver.data.db.models.benzuber.LocationDb
import ru.bratanor.life_taxi_driver.data.db.models.benzuber.StationDb

@Dao
interface BenzuberDao {

    @Query("SELECT * FROM fuel_info")
    fun getFuels(): List<FuelDb>

    /**
     * Returns 0 when the table is empty.
     */
    @Query("SELECT count(*) FROM station_info")
    fun stationsCount(): Long

    @Query("SELECT * FROM station_info")
    fun getStations(): List<StationDb>

    /**
     * REPLACE deletes any row with the same stationId, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStation(station: StationDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFuels(fuels: List<FuelDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(location: LocationDb)

    @Query("DELETE FROM fuel_info")
    fun deleteFuels()

    @Query("DELETE FROM station_info")
    fun deleteStations()

    @Query("DELETE FROM location_info")
    fun deleteLocations()

    @Query("SELECT * FROM location_info")
    fun getLocations(): List<LocationDb>
}
