/*
 * Holds the phone, code and device id for the verification auth request, with defaulted app id,
 * version and store and a caller-given timestamp; Moshi generates its JSON adapter.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationAuthBody (
    val phone: String,
    val code: String,
    val device_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
) : StringBody {
    /**
     * Joins the fields as key=value pairs separated by ", ", in declaration order.
     */
    override fun toStringBody(): String {
        return "phone=$phone, code=$code, device_id=$device_id, app_id=$app_id, version=$version, store=$store, timestamp=${timestamp}"
    }

    /**
     * Replaces the data-class toString with JSON-shaped text in which every value is quoted except
     * the bare numeric timestamp.
     */
    override fun toString(): String {
        return "{" +
                "\"phone\":" + "\"" + phone + "\", " +
                "\"code\":" + "\"" + code + "\", " +
                "\"device_id\":" + "\"" + device_id + "\", " +
                "\"app_id\":" + "\"" + app_id + "\", " +
                "\"version\":" + "\"" + version + "\", " +
                "\"store\":" + "\"" + store + "\", " +
                "\"timestamp\":" + timestamp +
                "}"
    }
}
