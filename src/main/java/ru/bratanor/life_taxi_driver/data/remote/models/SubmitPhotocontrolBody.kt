/*
 * Request body for submitting a photo control, with the same auth and app fields as the shifts
 * list body plus photo_control_id, and the same two text renderings.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitPhotocontrolBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val photo_control_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, photo_control_id=$photo_control_id," +
                " app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    override fun toString(): String {
        // Both renderings place photo_control_id after user_id and before app_id; only timestamp
        // stays unquoted in this JSON-shaped form.
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"photo_control_id\":\"$photo_control_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                "\"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
