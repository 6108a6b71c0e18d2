/*
 * Request body for adding payout requisites. Its JSON text is assembled by hand in toString, and
 * the value of type chooses which account fields go into that JSON. toStringBody gives a shorter
 * key=value form that holds only the auth token and the app metadata.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class AddNewPayoutRequisitesBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val type: String,
    val requisite_name: String? = null,
    val payment_account: String? = null,
    val payment_bic: String? = null,
    val payment_receiver: String? = null,
    val payment_receiver_inn: String? = null,
    val card_number: String? = null,
    val qiwi_number: String? = null,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Omits cabinet_id, user_id, type and all requisite values, so this text form never carries
     * account details.
     */
    override fun toStringBody() = "auth_token=$auth_token, app_id=$app_id, " +
            "version=$version, store=$store, timestamp=$timestamp"

    override fun toString(): String {
        // type "card" sends card_number, "qiwi" sends qiwi_number, and any other value, including
        // an unexpected one, falls through to the bank-account shape. A null number is sent as an
        // empty string, not dropped. requisite_name appears only when non-empty, escaped by
        // JSONObject.quote, which also adds the surrounding quotes.
        return if (type == "card") {
            "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                    "\"type\":\"$type\", ${if (requisite_name.isNullOrEmpty()) "" else "\"requisite_name\":${JSONObject.quote(requisite_name)}, "}" +
                    "\"card_number\":\"${card_number ?: ""}\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                    "\"store\":\"$store\", \"timestamp\":$timestamp}"
        } else if (type == "qiwi") {
            "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                    "\"type\":\"$type\", ${if (requisite_name.isNullOrEmpty()) "" else "\"requisite_name\":${JSONObject.quote(requisite_name)}, "}" +
                    "\"qiwi_number\":\"${qiwi_number ?: ""}\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                    "\"store\":\"$store\", \"timestamp\":$timestamp}"
        } else {
            // Built in steps because the receiver fields are optional, and each fragment ends with
            // ", " so the next one can follow.
            var body = "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                    "\"type\":\"$type\", ${if (requisite_name.isNullOrEmpty()) "" else "\"requisite_name\":${JSONObject.quote(requisite_name)}, "}" +
                    "\"payment_account\":\"${payment_account ?: ""}\", \"payment_bic\":\"${payment_bic ?: ""}\", "
            // With type "bank" and payment_receiver null, the JSON goes straight from payment_bic
            // to app_id.
            if (!payment_receiver.isNullOrEmpty()) body += "\"payment_receiver\":${JSONObject.quote(payment_receiver)}, "
            // Unlike payment_receiver, the INN is inserted without escaping.
            if (!payment_receiver_inn.isNullOrEmpty()) body += "\"payment_receiver_inn\":\"$payment_receiver_inn\", "
            body += "\"app_id\":\"$app_id\", \"version\":\"$version\", " +
                    "\"store\":\"$store\", \"timestamp\":$timestamp}"
            return body
        }
    }
}
