/*
 * Request body asking for one shift's details. It carries auth, cabinet, user and shift
 * identifiers plus defaulted app fields, and is Moshi-serializable and printable through
 * StringBody.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftDetailBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val shift_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Lists every field as unquoted key=value pairs, comma-separated, in declaration order.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, shift_id=$shift_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Hand-builds a JSON-style object with string templates; only timestamp stays unquoted because
     * it is a Long.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"shift_id\":\"$shift_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
