/*
 * Describes the request for one news item's full text: Moshi generates its JSON adapter, and
 * defaults fill app_id, version and store, so a caller passes only the token, ids and timestamp.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/** Тело запроса полного текста новости. */
@JsonClass(generateAdapter = true)
data class NewsFullBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val news_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Gives every field in declaration order as comma-separated key=value pairs, without quotes.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, news_id=$news_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Builds the JSON text by hand: string values are quoted, and timestamp stays a bare number.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"news_id\":\"$news_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
