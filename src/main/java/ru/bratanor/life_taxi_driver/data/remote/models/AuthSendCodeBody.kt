/*
 * A request body with the same fields, defaults and two text forms as AuthSendCallBody: phone,
 * device_id and timestamp are required, and app_id, version and store fall back to fixed values.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSendCodeBody(
    val phone: String,
    val device_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody{
    /**
     * Hand-built JSON in which string fields are quoted and timestamp stays numeric, so a
     * timestamp of 42 ends the text with "timestamp":42}.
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
     * Renders key=value pairs joined by ", " in declaration order, matching the field order used
     * by toString.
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
