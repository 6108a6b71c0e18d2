/*
 * Push-token registration body: the auth and push tokens plus a timestamp, with app, version and
 * store defaulted, rendered as key=value or JSON-style text.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePushTokenBody(
    val auth_token: String,
    val push_token: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Key=value pairs joined by commas, for StringBody.
     */
    override fun toStringBody() =
        "auth_token=$auth_token, push_token=$push_token, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Quotes every string field; timestamp stays a bare number.
     */
    override fun toString(): String =
        "{\"auth_token\":\"$auth_token\", \"push_token\":\"$push_token\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
}
