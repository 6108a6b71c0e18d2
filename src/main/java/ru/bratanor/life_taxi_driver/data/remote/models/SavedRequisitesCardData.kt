/*
 * Moshi model for card details; card_id and card_number are required, and bank_name may be absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedRequisitesCardData(
    val card_id: String,
    val card_number: String,
    val bank_name: String? = null
)
