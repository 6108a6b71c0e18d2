/*
 * Request body for creating a chat, with a Moshi-generated adapter and two hand-built text forms.
 * toStringBody lists every field as key=value and prints unique_id even when it is null. toString
 * builds a JSON-shaped object that includes unique_id only when it is non-empty.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatCreateBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val title: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
    val unique_id: String? = null,
) : StringBody{

    /**
     * A null unique_id appears as "unique_id=null", because Kotlin string templates print null
     * that way.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, " +
                "cabinet_id=${cabinet_id}, " +
                "unique_id=$unique_id, " +
                "user_id=$user_id, " +
                "title=$title, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp"
    }

    override fun toString(): String {
        // Only title has quotes escaped, as &quot; rather than a JSON escape, so a title of a"b is
        // sent as a&quot;b.
        val _title = title.replace("\"", "&quot;")
        // A null or empty unique_id drops the key entirely. Otherwise it goes after timestamp, so
        // unique_id "u1" ends the object with , "unique_id":"u1"}.
        val supportUniqueId = if(unique_id.isNullOrEmpty()) "" else ", \"unique_id\":\"$unique_id\""
        return "{" +
                "\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"${cabinet_id}\", " +
                "\"user_id\":\"$user_id\", " +
                "\"title\":\"$_title\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":$timestamp" +
                supportUniqueId +
                "}"
    }
}
