/*
 * Carries the auth token, cabinet and user identifiers and a timestamp, read and written through a
 * Moshi-generated adapter. Callers can omit app_id, version and store to use their defaults.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceInfoBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
) : StringBody {
    /**
     * Joins all seven fields as plain key=value pairs separated by commas.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp"
    }

    /**
     * Builds JSON-shaped text that leaves only timestamp unquoted as a number.
     */
    override fun toString() = "{" +
            "\"auth_token\":\"${auth_token}\", " +
            "\"cabinet_id\":\"${cabinet_id}\", " +
            "\"user_id\":\"${user_id}\", " +
            "\"app_id\":\"${app_id}\", " +
            "\"version\":\"${version}\", " +
            "\"store\":\"${store}\", " +
            "\"timestamp\":${timestamp}" +
            "}"
}
