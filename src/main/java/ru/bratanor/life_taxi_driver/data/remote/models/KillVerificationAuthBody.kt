/*
 * Request body for an auth call that carries the auth and push tokens and a timestamp, while
 * app_id, version and store take fixed defaults unless the caller passes others. Moshi serializes
 * it through its generated adapter, and the two overrides build text forms of the same six fields
 * by hand.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KillVerificationAuthBody(
    val auth_token: String,
    val push_token: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {

    /**
     * Gives comma-separated key=value pairs in declaration order; with defaults this reads like
     * "auth_token=a, push_token=b, app_id=lifetaxi, version=2.1.13, store=play_market,
     * timestamp=5".
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, push_token=$push_token, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }
    
    // Переопределяем toString: тело выводится в виде JSON
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"push_token\":\"$push_token\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
