/*
 * Same request payload as the photo body but without the file, carrying auth, cabinet, user and
 * app fields plus a timestamp, with the same defaults.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long): StringBody{

    /**
     * Builds the JSON text by hand; timestamp is the last field, so it is unquoted and followed
     * directly by the closing brace with no comma.
     */
    override fun toString(): String {
        return "{" +
                "\"auth_token\":\"" + auth_token + "\", " +
                "\"cabinet_id\":\"" + cabinet_id + "\", " +
                "\"user_id\":\"" + user_id + "\", " +
                "\"app_id\":\"" + app_id + "\", " +
                "\"version\":\"" + version + "\", " +
                "\"store\":\"" + store + "\", " +
                "\"timestamp\":" + timestamp +
                "}"
    }

    /**
     * Key=value rendering of the same seven fields, comma-separated and unquoted.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }
}
