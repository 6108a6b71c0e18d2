/*
 * Request parameters for fetching profile photos. App, store and version have defaults, and the
 * caller must supply timestamp. StringBody is served as comma-separated key=value pairs.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsPhotosBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, " +
                "version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Builds a JSON-shaped string by hand. String values are quoted, but timestamp is written
     * bare, e.g. ..."store":"play_market", "timestamp":42}.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                "\"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
