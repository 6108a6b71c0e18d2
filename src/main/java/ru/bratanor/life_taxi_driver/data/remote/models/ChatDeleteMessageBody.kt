/*
 * Holds the fields sent to delete one chat message, with Moshi generating its JSON adapter and two
 * hand-built text forms: a comma-separated name=value list and a JSON object string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatDeleteMessageBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val chat_id: String,
    val message_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
): StringBody {
    /**
     * Joins every field as name=value in declaration order, separated by a comma and a space.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, chat_id=$chat_id, message_id=$message_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Writes timestamp as a bare number, while every other value goes inside quotes exactly as
     * stored.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"chat_id\":\"$chat_id\", \"message_id\":\"$message_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
