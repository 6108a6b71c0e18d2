/*
 * Request body for completing a chat. Moshi can generate a JSON adapter for it, and two overrides
 * render the same eight fields as text by hand. toStringBody gives a comma-separated key=value
 * list, and toString gives a JSON-shaped object. When a caller omits app_id, version or store, the
 * constructor supplies their defaults.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatCompleteBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val chat_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {

    override fun toStringBody(): String {
        // Values are written unquoted, so chat_id "7" and timestamp 100 come out as "chat_id=7,
        // ... timestamp=100".
        return "auth_token=$auth_token, " +
                "cabinet_id=${cabinet_id}, " +
                "user_id=$user_id, " +
                "chat_id=$chat_id, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp"
    }

    override fun toString(): String {
        // Every field except timestamp is quoted, and timestamp is left bare so it reads as a JSON
        // number.
        return "{" +
                "\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"${cabinet_id}\", " +
                "\"user_id\":\"$user_id\", " +
                "\"chat_id\":\"$chat_id\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":$timestamp" +
                "}"
    }
}
