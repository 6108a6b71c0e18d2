/*
 * Request payload that carries a base64-encoded file along with auth, cabinet and user
 * identifiers; app_id, version and store fall back to fixed defaults when not passed.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePhotoBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
    val file_base64: String): StringBody{

    override fun toString(): String {
        // Builds the JSON object by plain concatenation: string fields are wrapped in quotes,
        // timestamp is written as a bare number, and values are inserted as they are.
        return "{" +
                "\"auth_token\":\"" + auth_token + "\", " +
                "\"cabinet_id\":\"" + cabinet_id + "\", " +
                "\"user_id\":\"" + user_id + "\", " +
                "\"app_id\":\"" + app_id + "\", " +
                "\"version\":\"" + version + "\", " +
                "\"store\":\"" + store + "\", " +
                "\"timestamp\":" + timestamp + ", " +
                "\"file_base64\":\"" + file_base64 + "\"" +
                "}"
    }

    /**
     * Same fields in the same order, but as key=value pairs joined by commas, with no quotes or
     * braces.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp, file_base64=$file_base64"
    }
}
