/*
 * Reply to a payout requisite change. `code` defaults to 200 when absent, and every field except
 * timestamp can be reassigned.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePayoutRequisitesResponse(
    var success: Boolean,
    var message: String,
    val timestamp: Long,
    var code: Int = 200
)
