/*
 * Describes the request for a chat's message list, with the same eight fields and text forms as
 * the chat-info request body.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessagesListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val chat_id: String,

    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",

    val timestamp:Long
):StringBody{
    override fun toStringBody(): String {
        // Produces comma-separated key=value text; app_id, version and store carry their defaults
        // unless the caller overrides them.
        return "auth_token=${auth_token}, "  +
                "cabinet_id=${cabinet_id}, " +
                "user_id=${user_id}," +
                " chat_id=${chat_id}, " +
                "app_id=${app_id}, " +
                "version=${version}," +
                " store=${store}, " +
                "timestamp=${timestamp}"
    }
    override fun toString(): String {
        // Hand-assembles a JSON object of seven quoted strings followed by the unquoted timestamp,
        // so 42 ends the text as "timestamp":42}.
        return "{\"auth_token\":\"${auth_token}\", " +
                "\"cabinet_id\":\"${cabinet_id}\", " +
                "\"user_id\":\"${user_id}\"," +
                " \"chat_id\":\"${chat_id}\", " +
                "\"app_id\":\"${app_id}\", " +
                "\"version\":\"${version}\"," +
                " \"store\":\"${store}\", " +
                "\"timestamp\":${timestamp}" +
                "}"
    }

}
