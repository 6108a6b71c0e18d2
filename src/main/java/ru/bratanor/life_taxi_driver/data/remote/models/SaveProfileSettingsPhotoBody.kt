/*
 * Carries one profile photo as base64 text, with the same identity fields and timestamp as the
 * profile body, and renders it as a JSON-like object or as a key=value list. Moshi generates the
 * adapter, and app_id, version and store have defaults.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveProfileSettingsPhotoBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val photo_type: String,
    val file_base64: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Values are wrapped in plain quotes without escaping; file_base64 needs no escaping because
     * the base64 alphabet has no quote or backslash.
     */
    override fun toString() =
        "{\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"photo_type\":\"$photo_type\", " +
                " \"file_base64\":\"$file_base64\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":${timestamp}}"
    /**
     * Same keys and order as toString; the file_base64 entry carries a leading space in both
     * forms.
     */
    override fun toStringBody() =
        "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "photo_type=$photo_type, " +
                " file_base64=$file_base64, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=${timestamp}"
}
