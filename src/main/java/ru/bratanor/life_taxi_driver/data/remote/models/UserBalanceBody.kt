/*
 * Moshi-serializable request payload holding the auth token, cabinet and user ids, app metadata
 * with defaults, and a caller-supplied timestamp, with two text renderings of the same fields.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBalanceBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
): StringBody {
    /**
     * Comma-separated key=value text of all seven fields in declaration order, which fulfils
     * StringBody.
     */
    override fun toStringBody() =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, " +
                "app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Replaces the data-class default with JSON-shaped text in which every value is quoted except
     * timestamp, which is written as a bare number.
     */
    override fun toString(): String =
        "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                "\"store\":\"$store\", \"timestamp\":$timestamp}"
}
