/*
 * Request body for fetching the chat list, combining auth and identity fields with a date filter
 * and fixed app metadata defaults. It has two text forms: a flat key=value line and a hand-built
 * JSON string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatsListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val filter: ChatsListFilter = ChatsListFilter(),
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {

    /**
     * Leaves out filter, so this flat form lists every field except the date range.
     */
    override fun toStringBody() = "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, " +
            "app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Inserts filter without quotes because ChatsListFilter.toString already produces a JSON
     * object.
     */
    override fun toString() = "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
            "\"filter\":$filter, " +
            "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
}
