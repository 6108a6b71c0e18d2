/*
 * Request body for one order, serialised by a Moshi-generated adapter and also rendered by hand
 * through StringBody. Both renderings emit the same eight fields in declaration order, with fixed
 * defaults for app_id, version and store.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckBenzuberOrderStatusBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val order_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
) : StringBody {

    override fun toString(): String {
        // Every value is quoted except timestamp, which stays a bare number, e.g.
        // "store":"play_market", "timestamp":42}.
        return "{\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"order_id\":\"$order_id\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":$timestamp}"
    }

    /**
     * Emits the same fields as plain key=value pairs joined by ", ", with no braces or quotes.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "order_id=$order_id, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp"
}
