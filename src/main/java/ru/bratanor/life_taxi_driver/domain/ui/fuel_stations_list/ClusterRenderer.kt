/*
 * Draws the clustered fuel station markers on the map. A single station gets its own icon, and
 * clusters of every size share one color from resources.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.AzsMarkerItem

class ClusterRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<AzsMarkerItem>
) :
    DefaultClusterRenderer<AzsMarkerItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: AzsMarkerItem, markerOptions: MarkerOptions) {
        // When the item has no icon, the marker keeps the renderer's default icon.
        if (item.icon != null) {
            markerOptions.icon(item.icon)
        }

        markerOptions.title(markerOptions.title)

        markerOptions.visible(true)
    }

    /**
     * clusterSize is ignored, so a cluster of 2 and a cluster of 200 are drawn in the same color.
     */
    override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.f_fuel_stations_list_cluster_color)
    }
}
