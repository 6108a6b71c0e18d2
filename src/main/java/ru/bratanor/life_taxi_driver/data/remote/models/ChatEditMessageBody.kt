/*
 * Holds the fields sent to change the text of one chat message, with a Moshi-generated adapter and
 * two hand-built text forms: a name=value list and a JSON object string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class ChatEditMessageBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val chat_id: String,
    val message_id: String,
    val text: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
): StringBody {
    /**
     * Lists each field as name=value joined by a comma and a space, with text inserted as given.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, chat_id=$chat_id, message_id=$message_id, text=$text, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * JSONObject.quote adds the surrounding quotes itself, so unlike the other string fields no
     * literal quotes are written around text.
     */
    override fun toString(): String {
        // Text is escaped, so a quote, backslash or newline in it stays valid inside this JSON
        // string.
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"chat_id\":\"$chat_id\", \"message_id\":\"$message_id\", \"text\":${JSONObject.quote(text)}, \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
