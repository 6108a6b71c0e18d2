/*
 * Moshi model for one saved Qiwi requisite: an optional display name, a selection flag and the
 * Qiwi data.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedRequisitesQiwi(
    val requisite_name: String? = null,
    val selected: Boolean,
    val data: SavedRequisitesQiwiData
)
