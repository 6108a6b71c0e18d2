/*
 * Carries a chat attachment upload request with the file content as base64, and renders the same
 * fields as a key=value line or as a hand-built JSON string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatUploadAttachmentFileBody(

    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,

    val chat_id: String,

    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",

    val file_name: String,
    val timestamp: Long,
    val file_base64: String

) : StringBody {

    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, chat_id=$chat_id, file_name=$file_name, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp, file_base64=$file_base64"


    /**
     * Each value goes in as given between double quotes, except timestamp, which is written as a
     * bare number; timestamp 5 gives "timestamp":5.
     */
    override fun toString(): String {
        return "{" +
                "\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"chat_id\":\"$chat_id\", " +
                "\"file_name\":\"$file_name\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":$timestamp, " +
                "\"file_base64\":\"$file_base64\"" +
                "}"
    }


}
