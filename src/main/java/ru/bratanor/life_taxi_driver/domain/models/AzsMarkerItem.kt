package ru.bratanor.life_taxi_driver.domain.models

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

/**
 * A fuel station on the clustered map. Position, title and icon come from its MarkerOptions.
 * columns (column id -> ids of its fuels) is set only for FuelUp stations. Fuels and columns
 * travel to the detail screen as strings in the format StationDbFuelUp stores: fuels as "id#name"
 * entries, columns as "columnId#fuelId#fuelId" entries, entries separated by "*".
 */
class AzsMarkerItem(
    val stationId: String,
    val address: String,
    val name: String,
    val orderBefore: Boolean,
    val takeBefore: Boolean,
    val fuels: List<FuelInfoDomain>,
    val markerOptions: MarkerOptions
) : ClusterItem {

    var columns: Map<String, List<String>>? = null

    val icon: BitmapDescriptor?
        get() = markerOptions.icon

    override fun getPosition(): LatLng = markerOptions.position

    override fun getTitle(): String? = markerOptions.title

    override fun getSnippet(): String? = markerOptions.snippet

    fun fuelsToString(): String = fuels.joinToString("*") { "${it.id}#${it.name}" }

    /**
     * Null when the station has no column data.
     */
    fun columnsToString(): String? =
        columns?.entries?.joinToString("*") { (columnId, fuelIds) -> (listOf(columnId) + fuelIds).joinToString("#") }

    companion object {

        fun decodeFuels(fuels: String?): List<FuelInfoDomain> =
            fuels.orEmpty().split("*").filter { it.isNotEmpty() }.map {
                val (id, name) = it.split("#")
                FuelInfoDomain(id, name)
            }

        /**
         * Each column gets its own copies of its fuels, so prices can be set per column.
         */
        fun decodeColumns(columns: String?, fuels: String?): List<ColumnInfoDomain> =
            columns.orEmpty().split("*").filter { it.isNotEmpty() }.map {
                val ids = it.split("#")
                ColumnInfoDomain(
                    columnId = ids[0],
                    columnNumber = ids[0],
                    columnLocked = false,
                    fuels = decodeFuels(fuels).filter { fuel -> fuel.id in ids.drop(1) }
                )
            }
    }
}
