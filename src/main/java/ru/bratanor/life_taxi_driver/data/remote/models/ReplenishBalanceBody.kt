/*
 * Holds the request fields for topping up a balance: auth token, ids, account, card, amount and
 * the remember_card flag, plus app_id, version and store defaults. Moshi generates the adapter.
 * toStringBody gives key=value text and toString gives a JSON form.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val account: String,
    val card: String,
    val remember_card: Boolean,
    val amount: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
):StringBody{

    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, " +
                "account=$account, card=$card, remember_card=$remember_card, amount=$amount, " +
                "app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    // JSON form of the body
    override fun toString(): String {
        // Every value except two is wrapped in quotes as it stands, so amount stays a JSON string.
        // remember_card and timestamp go in bare, giving for example "remember_card":true and
        // "timestamp":42.
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"account\":\"$account\", \"card\":\"$card\", \"remember_card\":$remember_card, " +
                "\"amount\":\"$amount\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                "\"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
