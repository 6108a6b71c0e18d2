/*
 * Fills the map's marker popup with a layout that shows the marker title as the station name.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import ru.bratanor.life_taxi_driver.R

class CustomInfoViewAdapter(private val inflater: LayoutInflater) : GoogleMap.InfoWindowAdapter {
    /**
     * Returning null keeps the map's default window frame, so only getInfoContents supplies the
     * inner view.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        val popup: View = inflater.inflate(R.layout.layout_fuels_stations_list_info, null)

        val tv = popup.findViewById<View>(R.id.stationName) as TextView
        tv.text = marker?.title

        return popup
    }
}
