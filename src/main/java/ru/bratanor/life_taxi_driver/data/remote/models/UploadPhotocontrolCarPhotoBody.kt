/*
 * Request payload that carries one car photo as base64 text for a photo-control record, with
 * app_id, version and store filled by defaults. photo_type and photo_control_id are var, so they
 * can change after construction.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPhotocontrolCarPhotoBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
    val file_base64: String,
    var photo_type: String,
    var photo_control_id: String
) : StringBody {
    /**
     * Joins every field as comma-separated key=value pairs, including the full base64 payload.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, " +
                "app_id=$app_id, version=$version, store=$store, timestamp=$timestamp, " +
                "file_base64=$file_base64, photo_type=$photo_type, photo_control_id=$photo_control_id"
    }

    /**
     * Builds JSON-shaped text by interpolation, leaving timestamp unquoted as a number and quoting
     * every other value.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", " +
                "\"timestamp\":$timestamp, \"file_base64\":\"$file_base64\", " +
                "\"photo_type\":\"$photo_type\", \"photo_control_id\":\"$photo_control_id\"}"
    }
}
