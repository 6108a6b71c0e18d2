/*
 * Writes one FuelUp station row through the Room DAO off the main thread, reads the table back,
 * and checks that toStationDomain splits the flattened string columns into fuels, columns and
 * location.
 */
package ru.bratanor.life_taxi_driver.data.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.life_taxi_driver.data.db.models.fuel_up.StationDbFuelUp

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun fuelUpStationIsStoredAndReadBackAsDomain() {
        val database = getDatabase(ApplicationProvider.getApplicationContext())
        // The fuel code reaches the DAOs from Dispatchers.IO; Room refuses the main thread.
        val stations = runBlocking(Dispatchers.IO) {
            val dao = database.getFuelUpDao()
            // The table is emptied first so the size check counts only this row.
            dao.deleteStations()
            // Strings as StationsFuelUpCallback flattens them.
            dao.insertStation(
                StationDbFuelUp("st-1", "АЗС 1", "ул. Ленина, 1", "95#АИ-95*dt#ДТ", "55.75#37.61",
                    postpay = false, enable = true, takeBefore = true, columns = "1#95#dt*2#dt*")
            )
            dao.getStations()
        }

        assertEquals(1, stations.size)
        val domain = stations[0].toStationDomain()
        assertEquals("st-1", domain.stationId)
        assertEquals(listOf("АИ-95", "ДТ"), domain.fuels.map { it.name })
        // The trailing * adds no empty column.
        assertEquals(mapOf("1" to listOf("95", "dt"), "2" to listOf("dt")), domain.columns)
        assertEquals(55.75, domain.location.lat, 0.0)
        assertEquals(true, domain.takeBefore)
    }
}
