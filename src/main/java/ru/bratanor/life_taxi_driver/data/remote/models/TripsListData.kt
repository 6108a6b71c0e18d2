/*
 * Holds a parsed trip list plus announcements, which stay null when absent from the JSON.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripsListData (
    val trips: List<TripsListItem>,
    val announcements: List<Announcement>? = null
)
