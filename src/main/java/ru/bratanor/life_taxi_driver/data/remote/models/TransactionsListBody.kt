/*
 * Request body for the transactions list, serialized by a Moshi adapter. app_id, version, store
 * and filters default to fixed values, while the token, the ids and the timestamp must be
 * supplied.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsListBody(
        val auth_token: String,
        val cabinet_id: String,
        val user_id: String,
        val app_id: String = "lifetaxi",
        val version: String = "2.1.13",
        val store: String = "play_market",
        val filters: TransactionsListFilter = TransactionsListFilter(),
        val timestamp: Long
): StringBody{
        /**
         * Gives comma-separated key=value text that leaves out filters, e.g. auth_token=t,
         * cabinet_id=c, ..., timestamp=5; each pair after the first starts with a space.
         */
        override fun toStringBody(): String {
                return "auth_token=$auth_token," +
                        " cabinet_id=$cabinet_id," +
                        " user_id=$user_id," +
                        " app_id=$app_id," +
                        " version=$version," +
                        " store=$store," +
                        " timestamp=$timestamp"
        }

        /**
         * Gives hand-built JSON-like text: string values are put in quotes as they are, filters is
         * inlined through its own toString, and timestamp stays unquoted.
         */
        override fun toString(): String {
                return "{" +
                        "\"auth_token\":\"$auth_token\", " +
                        "\"cabinet_id\":\"$cabinet_id\", " +
                        "\"user_id\":\"$user_id\", " +
                        "\"app_id\":\"$app_id\", " +
                        "\"version\":\"$version\", " +
                        "\"store\":\"$store\", " +
                        "\"filters\":$filters, " +
                        "\"timestamp\":$timestamp" +
                "}"
        }
}
