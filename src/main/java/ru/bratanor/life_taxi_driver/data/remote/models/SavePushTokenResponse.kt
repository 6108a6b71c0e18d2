/*
 * Moshi-parsed push-token save reply; data may be absent, and code defaults to 200 when omitted.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePushTokenResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: SavePushTokenData? = null,
    val code: Int = 200
)
