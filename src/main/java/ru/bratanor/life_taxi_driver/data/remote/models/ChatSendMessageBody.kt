/*
 * Holds the fields of a chat message send request, with fixed app defaults, and renders them
 * either as a comma-separated key=value line or as JSON.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.google.gson.Gson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatSendMessageBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val chat_id: String,

    val text: String,
    val date_time: String? = null,
    val files: String? = null,

    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",

    val timestamp: Long

) : StringBody {

    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, chat_id=$chat_id, text=$text, date_time=$date_time, files=$files, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Gson names the keys after the properties and skips nulls by default, so an unset date_time
     * or files is left out here but prints as null in toStringBody.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }


}
