/*
 * Holds one fuel station as a Room row in the "station_info_fuel_up" table, with fuels, location
 * and columns flattened into "*" and "#" delimited strings. toStationDomain parses those strings
 * back into lists, a map and coordinates, then builds a StationInfoDomain.
 */
package ru.bratanor.life_taxi_driver.data.db.models.fuel_up

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.bratanor.life_taxi_driver.domain.models.FuelInfoDomain
import ru.bratanor.life_taxi_driver.domain.models.LocationPositionDomain
import ru.bratanor.life_taxi_driver.domain.models.StationInfoDomain

@Entity(tableName = "station_info_fuel_up")
data class StationDbFuelUp(
    @PrimaryKey val stationId: String,
    val name: String,
    val address: String,
    val fuels: String,
    val location: String,
    val postpay: Boolean,
    val enable: Boolean,
    val takeBefore: Boolean,
    val columns: String
) {
    fun toStationDomain(): StationInfoDomain {
        // columns: entries separated by "*", each entry is "key#id#id..."
        val fuelsByColumn = mutableMapOf<String, MutableList<String>>()
        if (columns.isNotEmpty()) {
            val columnEntries = columns.split("*")
            columnEntries.forEach {
                // Empty segments are skipped, so a trailing "*" such as "A#1*" adds no extra
                // entry.
                if (it.isNotEmpty()) {
                    val splitColumn = it.split("#")
                    // The first "#" segment is the key and the rest are its ids, so "A#1#2" maps A
                    // to [1, 2]; a repeated key keeps only the later entry's ids.
                    val key = splitColumn[0]
                    val ids = mutableListOf<String>()
                    splitColumn.forEachIndexed { index, values ->
                        if (index > 0) {
                            ids.add(values)
                        }
                    }
                    fuelsByColumn[key] = ids
                }
            }
        }
        // fuels: entries separated by "*", each entry is "first#second"
        val fuelsList = mutableListOf<FuelInfoDomain>()
        if (fuels.isNotEmpty()) {
            val split = fuels.split("*")
            split.forEach {
                if (it.isNotEmpty()) {
                    // An entry without "#" throws IndexOutOfBoundsException at splitFuel[1], and
                    // segments after the second are ignored.
                    val splitFuel = it.split("#")
                    fuelsList.add(
                        FuelInfoDomain(splitFuel[0], splitFuel[1])
                    )
                }
            }
        }
        // location: "latitude#longitude"
        val split = location.split("#")
        // Location is always parsed, so an empty or malformed value throws
        // IndexOutOfBoundsException or NumberFormatException.
        val lattitude = split[0].toDouble()
        val longitude = split[1].toDouble()
        val locationDomain = LocationPositionDomain(lattitude, longitude)
        return StationInfoDomain(
            stationId = stationId,
            enable = enable,
            postpay = postpay,
            takeBefore = takeBefore,
            name = name,
            address = address,
            fuels = fuelsList,
            location = locationDomain,
            columns = fuelsByColumn
        )
    }
}
