/*
 * Request body for the active-tops call. It carries auth and cabinet identifiers plus default app,
 * version and store values, and renders them either as comma-separated key=value text or as a
 * hand-assembled JSON object.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveTopsBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    override fun toStringBody() = "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, " +
            "version=$version, store=$store, timestamp=$timestamp"

    /**
     * Every field is wrapped in quotes except timestamp, which is written as a bare JSON number.
     */
    override fun toString() = "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", " +
            "\"user_id\":\"$user_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", " +
            "\"timestamp\":$timestamp}"
}
