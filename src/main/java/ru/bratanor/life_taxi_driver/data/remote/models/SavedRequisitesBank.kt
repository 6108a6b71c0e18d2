/*
 * One saved bank requisite entry, with an optional name and a selection flag.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedRequisitesBank(
    val requisite_name: String? = null,
    val selected: Boolean,
    val data: SavedRequisitesBankData
)
