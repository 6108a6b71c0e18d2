/*
 * Request body for a payout call, serialized two ways through StringBody: toString builds a JSON
 * object by hand and toStringBody builds a flat comma-separated key=value list.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPayoutBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val payout_amount: String,
    val payouts_mode: String? = null,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
) : StringBody {
    /**
     * Builds JSON by string concatenation; timestamp goes unquoted as a number and comes last so
     * no trailing comma is left.
     */
    override fun toString(): String {
        var result = "{"
        result += "\"auth_token\":\"$auth_token\", "
        result += "\"cabinet_id\":\"$cabinet_id\", "
        result += "\"user_id\":\"$user_id\", "
        result += "\"payout_amount\":\"$payout_amount\", "
        // When payouts_mode is null its key is left out of the JSON entirely.
        payouts_mode?.let {result += "\"payouts_mode\":\"$it\", "}
        result += "\"app_id\":\"$app_id\", "
        result += "\"version\":\"$version\", "
        result += "\"store\":\"$store\", "
        result += "\"timestamp\":$timestamp"
        result += "}"
        return result
    }

    override fun toStringBody(): String {
        var result = ""
        result += "auth_token=$auth_token, "
        result += "cabinet_id=$cabinet_id, "
        result += "user_id=$user_id, "
        result += "payout_amount=$payout_amount, "
        // Unlike toString, a null payouts_mode is kept here and prints as payouts_mode=null.
        result += "payouts_mode=$payouts_mode, "
        result += "app_id=$app_id, "
        result += "version=$version, "
        result += "store=$store, "
        result += "timestamp=$timestamp"
        return result
    }
}
