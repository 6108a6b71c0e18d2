/*
 * Holds the fields sent when saving payout settings and renders them three ways. Moshi serializes
 * it through a generated adapter, toStringBody gives a flat key=value list for StringBody, and
 * toString builds a JSON-shaped string by hand. Both overrides list the same fifteen fields in the
 * same order, so a new constructor field must be added to each.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses property names as JSON keys, so these snake_case names are the wire
 * names. app_id, version and store keep their defaults unless the caller passes them.
 */
@JsonClass(generateAdapter = true)
data class SavePayoutSettingsBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val payment_method: String?,
    val payment_period: String?,
    val payment_bic: String,
    val payment_account: String,
    val payment_receiver: String,
    val payment_receiver_inn: String,
    val card_number: String,
    val qiwi_number: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {

    /**
     * Pairs are joined by ", " with no trailing separator, and a null payment_method prints as
     * payment_method=null.
     */
    override fun toStringBody(): String {
        return "auth_token=${auth_token}, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "payment_method=$payment_method, " +
                "payment_period=$payment_period, " +
                "payment_bic=$payment_bic, " +
                "payment_account=$payment_account, " +
                "payment_receiver=$payment_receiver, " +
                "payment_receiver_inn=$payment_receiver_inn, " +
                "card_number=$card_number, " +
                "qiwi_number=$qiwi_number, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=${timestamp}"
    }

    /**
     * Every value except timestamp is wrapped in quotes, so a null payment_period becomes the
     * quoted text "null" rather than a JSON null.
     */
    override fun toString(): String {
        return "{" +
                "\"auth_token\":\"${auth_token}\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"payment_method\":\"$payment_method\", " +
                "\"payment_period\":\"$payment_period\", " +
                "\"payment_bic\":\"$payment_bic\", " +
                "\"payment_account\":\"$payment_account\", " +
                "\"payment_receiver\":\"$payment_receiver\", " +
                "\"payment_receiver_inn\":\"$payment_receiver_inn\", " +
                "\"card_number\":\"$card_number\", " +
                "\"qiwi_number\":\"$qiwi_number\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":${timestamp}" +
                "}"
    }
}
