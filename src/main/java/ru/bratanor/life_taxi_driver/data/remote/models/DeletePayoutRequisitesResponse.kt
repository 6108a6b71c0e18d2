/*
 * Moshi decodes a server reply into this; success, message and code stay mutable afterwards.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass ( generateAdapter = true  )
data class DeletePayoutRequisitesResponse (
    var success: Boolean,
    var message: String,
    val timestamp: Long,
    var code: Int = 200,
)
