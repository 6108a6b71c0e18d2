/*
 * Request body carrying a previously issued auth token, with the same defaulted app id, version
 * and store as the code request and a caller-supplied timestamp; Moshi generates its adapter.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationAuthTokenBody (
    val auth_token: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
) : StringBody {
    override fun toStringBody(): String {
        return "auth_token=$auth_token, app_id=$app_id, " +
                "version=$version, store=$store, timestamp=${timestamp}"
    }

    /**
     * Same JSON-shaped layout as the code request, with the timestamp left unquoted.
     */
    override fun toString(): String {
        return "{" +
                "\"auth_token\":" + "\"" + auth_token + "\", " +
                "\"app_id\":" + "\"" + app_id + "\", " +
                "\"version\":" + "\"" + version + "\", " +
                "\"store\":" + "\"" + store + "\", " +
                "\"timestamp\":" + timestamp +
                "}"
    }
}
