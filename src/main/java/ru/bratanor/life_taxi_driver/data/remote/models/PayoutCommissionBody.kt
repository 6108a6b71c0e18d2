/*
 * Carries a payout-commission request that Moshi can serialize, with app_id, version and store
 * defaulted so callers pass only credentials, amount and timestamp. As a StringBody it offers two
 * text forms: toStringBody gives a flat key=value line, and toString gives a JSON-shaped object.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Тело запроса комиссии за выплату.
 *
 * `payout_amount_result` и `payouts_mode` необязательны и в `toString()`
 * выводятся только если заданы.
 */
@JsonClass(generateAdapter = true)
data class PayoutCommissionBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val payout_amount: String,
    val payout_amount_result: String? = null,
    val payouts_mode: String? = null,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Every field is written as key=value with no quoting; unset optional fields appear as the
     * word null instead of being skipped.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, payout_amount=$payout_amount, " +
            "payout_amount_result=$payout_amount_result, payouts_mode=$payouts_mode, app_id=$app_id, " +
            "version=$version, store=$store, timestamp=$timestamp"

    /**
     * Builds the JSON-shaped text by hand: string values get double quotes, and each pair ends
     * with a comma and space, so the closing pair must omit it.
     */
    override fun toString(): String = buildString {
        append("{\"auth_token\":\"").append(auth_token).append("\", ")
        append("\"cabinet_id\":\"").append(cabinet_id).append("\", ")
        append("\"user_id\":\"").append(user_id).append("\", ")
        append("\"payout_amount\":\"").append(payout_amount).append("\", ")
        // A null field drops its whole pair, e.g. with only payouts_mode = "card" the text runs
        // "payout_amount":"100", "payouts_mode":"card", "app_id":...
        if (payout_amount_result != null) {
            append("\"payout_amount_result\":\"").append(payout_amount_result).append("\", ")
        }
        if (payouts_mode != null) {
            append("\"payouts_mode\":\"").append(payouts_mode).append("\", ")
        }
        append("\"app_id\":\"").append(app_id).append("\", ")
        append("\"version\":\"").append(version).append("\", ")
        append("\"store\":\"").append(store).append("\", ")
        // The timestamp is a number, so it goes unquoted, and it comes last so no trailing comma
        // precedes the closing brace.
        append("\"timestamp\":").append(timestamp)
        append("}")
    }
}
