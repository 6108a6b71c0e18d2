/*
 * Request fields for fetching the trip list, with a Moshi-generated adapter; only the three
 * identifiers and timestamp lack defaults.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripsListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val filters: TripsListFilter = TripsListFilter(),
    val timestamp: Long
): StringBody {
    /**
     * Gives name=value pairs joined by commas, leaving out filters.
     */
    override fun toStringBody(): String {
        return "auth_token=${auth_token}, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, " +
                "version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Builds JSON text by hand: filters goes in through its own toString as a nested object, and
     * timestamp as a bare number.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"filters\":$filters, " +
                "\"timestamp\":$timestamp}"
    }

}
