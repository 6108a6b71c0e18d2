/*
 * Ids returned in the data payload of a push-token save reply.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePushTokenData(
    val cabinet_id: String,
    val user_id: String
)
