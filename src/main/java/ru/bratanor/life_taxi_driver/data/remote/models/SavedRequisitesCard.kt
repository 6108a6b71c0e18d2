/*
 * Moshi model for one saved card requisite: an optional display name, a selection flag and nested
 * card details.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedRequisitesCard(
    val requisite_name: String? = null,
    val selected: Boolean,
    val data: SavedRequisitesCardData
)
