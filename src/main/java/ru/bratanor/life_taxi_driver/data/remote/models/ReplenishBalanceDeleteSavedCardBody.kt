/*
 * Holds the auth token, cabinet, user and card identifiers plus a timestamp, read and written by a
 * Moshi-generated adapter. Only app_id, version and store have fixed defaults.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceDeleteSavedCardBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val card_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
) : StringBody {
    /**
     * Lists all eight fields as unquoted key=value pairs, comma-separated, in declaration order.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "card_id=$card_id, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp"
    }

    /**
     * Overrides the data-class toString with JSON-shaped text where every value is quoted except
     * the numeric timestamp.
     */
    override fun toString() = "{" +
            "\"auth_token\":\"${auth_token}\", " +
            "\"cabinet_id\":\"${cabinet_id}\", " +
            "\"user_id\":\"${user_id}\", " +
            "\"card_id\":\"${card_id}\", " +
            "\"app_id\":\"${app_id}\", " +
            "\"version\":\"${version}\", " +
            "\"store\":\"${store}\", " +
            "\"timestamp\":${timestamp}" +
            "}"
}
