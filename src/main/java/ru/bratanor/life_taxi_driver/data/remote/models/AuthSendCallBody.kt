/*
 * A request body carrying a phone number, device id and timestamp, with defaults for app_id,
 * version and store. Moshi can serialise it, and it can also render itself as hand-built JSON text
 * or as a key=value list through StringBody.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSendCallBody(
    val phone: String,
    val device_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody{
    /**
     * Builds JSON by string concatenation: text values are wrapped in quotes, while timestamp is
     * emitted as a bare number, e.g. "timestamp":1700000000.
     */
    override fun toString(): String {
        return "{" +
                "\"phone\":\"" + phone + '\"' +
                ", \"device_id\":\"" + device_id + '\"' +
                ", \"app_id\":\"" + app_id + '\"' +
                ", \"version\":\"" + version + '\"' +
                ", \"store\":\"" + store + '\"' +
                ", \"timestamp\":" + timestamp +
                '}';
    }

    /**
     * Renders the same fields in the same order as comma-separated pairs, e.g. phone=123,
     * device_id=abc, app_id=lifetaxi, version=2.1.13, store=play_market, timestamp=5.
     */
    override fun toStringBody(): String {
        return "phone=$phone" +
                ", device_id=$device_id"+
                ", app_id=$app_id"+
                ", version=$version"+
                ", store=$store"+
                ", timestamp=$timestamp";
    }
}
