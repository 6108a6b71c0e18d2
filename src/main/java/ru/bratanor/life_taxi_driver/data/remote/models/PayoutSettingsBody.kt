/*
 * Request body for the payout settings call, carrying auth and identity fields plus app metadata
 * with defaults; Moshi generates its JSON adapter, and two hand-written string forms render the
 * same fields.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutSettingsBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {

    /**
     * Writes every field as comma-separated key=value pairs, in declaration order.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    override fun toString(): String {
        return """{"auth_token":"$auth_token", "cabinet_id":"$cabinet_id", "user_id":"$user_id", "app_id":"$app_id", "version":"$version", "store":"$store", "timestamp":$timestamp}"""
    }
}
