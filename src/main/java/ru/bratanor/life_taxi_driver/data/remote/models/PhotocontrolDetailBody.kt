/*
 * Holds the request fields for one photo control record. Moshi serializes it through a generated
 * adapter, and the StringBody methods render the same fields as flat text.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolDetailBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val photo_control_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Lists all eight fields as key=value pairs in declaration order, defaults included, with
     * timestamp left unquoted.
     */
    override fun toStringBody() = "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, photo_control_id=$photo_control_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    override fun toString(): String = "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"photo_control_id\":\"$photo_control_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
}
