/*
 * Request body for changing the payout requisite. It presets the app_id, version and store values
 * and offers two text forms of itself.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePayoutRequisitesBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val requisite_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
): StringBody {
    /**
     * Renders only auth_token and the four app fields as key=value pairs, leaving out cabinet_id,
     * user_id and requisite_id.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Builds a JSON-shaped object by hand with every value quoted except timestamp, which stays a
     * bare number, e.g. "timestamp":5.
     */
    override fun toString(): String {
        return "{" +
                "\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"requisite_id\":\"$requisite_id\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":$timestamp" +
                "}"
    }
}
