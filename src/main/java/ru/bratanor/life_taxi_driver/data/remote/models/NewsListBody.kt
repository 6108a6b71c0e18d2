/*
 * Describes the news-list request, which has the same fields as the full-news body except news_id,
 * with a Moshi adapter and defaults for app_id, version and store.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/** Тело запроса списка новостей. */
@JsonClass(generateAdapter = true)
data class NewsListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Gives the fields in declaration order as key=value pairs, so default values appear too, for
     * example store=play_market.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Builds JSON text by hand, with quoted strings and an unquoted numeric timestamp.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
