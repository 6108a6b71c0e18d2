/*
 * Request body for the parks list, carrying an auth token, client identifiers and a timestamp.
 * Moshi's generated adapter serializes it under the property names exactly as written. app_id,
 * version and store come from their defaults unless a caller sets them. Two text forms are
 * offered: toStringBody gives comma-separated key=value pairs, and toString gives a JSON-shaped
 * object.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParksListBody(
    val auth_token: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Pairs follow declaration order, e.g. token "t" and timestamp 7 give "auth_token=t,
     * app_id=lifetaxi, version=2.1.13, store=play_market, timestamp=7".
     */
    override fun toStringBody(): String {
        val sb = StringBuilder()

        sb.append("auth_token=")
            .append(auth_token)
            .append(", ")
            .append("app_id=")
            .append(app_id)
            .append(", ")
            .append("version=")
            .append(version)
            .append(", ")
            .append("store=")
            .append(store)
            .append(", ")
            .append("timestamp=")
            .append(timestamp)

        return sb.toString()
    }

    /**
     * Every string value is wrapped in double quotes while timestamp stays a bare number, so the
     * text reads like a JSON object.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("{")
            .append("\"auth_token\":")
            .append("\"")
            .append(auth_token)
            .append("\"")
            .append(", ")
            .append("\"app_id\":")
            .append("\"")
            .append(app_id)
            .append("\"")
            .append(", ")
            .append("\"version\":")
            .append("\"")
            .append(version)
            .append("\"")
            .append(", ")
            .append("\"store\":")
            .append("\"")
            .append(store)
            .append("\"")
            .append(", ")
            .append("\"timestamp\":")
            .append(timestamp)
            .append("}")

        return sb.toString()
    }
}
