/*
 * Moshi model holding the single required Qiwi wallet number.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedRequisitesQiwiData(
    val qiwi_number: String
)
