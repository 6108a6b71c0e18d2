/*
 * Result of adding payout requisites; code falls back to 200 and error_form_id to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNewPayoutRequisitesResponse(
    var success: Boolean,
    var message: String,
    val error_form_id: String? = null,
    val timestamp: Long,
    var code : Int = 200
)
