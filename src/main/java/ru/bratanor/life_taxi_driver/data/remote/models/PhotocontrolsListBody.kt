/*
 * Request body for the photo-control list: carries auth and user ids, a filter, app metadata and a
 * timestamp. It can be serialized by Moshi or turned into a string by hand.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

// Тело запроса
@JsonClass(generateAdapter = true)
data class PhotocontrolsListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val filter: PhotocontrolsListFilter = PhotocontrolsListFilter(),
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Flat key=value summary of the fields. The filter is left out, unlike in toString.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Hand-built JSON. The filter is inserted without quotes because its own toString already
     * yields a JSON object, so the two overrides must stay in step.
     */
    override fun toString(): String =
        """{"auth_token":"$auth_token", "cabinet_id":"$cabinet_id", "user_id":"$user_id", "filter":$filter, "app_id":"$app_id", "version":"$version", "store":"$store", "timestamp":$timestamp}"""
}
