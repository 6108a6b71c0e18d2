/*
 * Request body for the payouts list, with the same auth, identity and app-metadata fields as the
 * settings request plus a filter that defaults to a new PayoutsListFilter().
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
    val filter: PayoutsListFilter? = PayoutsListFilter()
) : StringBody {

    /**
     * Leaves filter out, unlike toString below.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Embeds filter through its own toString, so a null filter appears as a bare null.
     */
    override fun toString(): String {
        return """{"auth_token":"$auth_token", "cabinet_id":"$cabinet_id", "user_id":"$user_id", "app_id":"$app_id", "version":"$version", "store":"$store", "timestamp":$timestamp, "filter":$filter}"""
    }
}
