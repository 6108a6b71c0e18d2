/*
 * Request body that adds cabinet_id and user_id to the token, client-identifier and timestamp
 * fields that ParksListBody also carries. Moshi's generated adapter writes keys exactly as the
 * property names. app_id, version and store take their defaults unless set. As in ParksListBody,
 * toStringBody gives key=value pairs and toString gives a JSON-shaped object.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerProgramBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Pairs follow declaration order, so cabinet and user come between the token and app_id, e.g.
     * "auth_token=t, cabinet_id=c, user_id=u, app_id=lifetaxi, version=2.1.13, store=play_market,
     * timestamp=7".
     */
    override fun toStringBody(): String {
        val sb = StringBuilder()

        sb.append("auth_token=")
            .append(auth_token)
            .append(", ")
            .append("cabinet_id=")
            .append(cabinet_id)
            .append(", ")
            .append("user_id=")
            .append(user_id)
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
     * String values are wrapped in double quotes and the timestamp is left bare, e.g.
     * {"auth_token":"t", "cabinet_id":"c", ..., "timestamp":7}.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("{")
            .append("\"auth_token\":")
            .append("\"")
            .append(auth_token)
            .append("\"")
            .append(", ")
            .append("\"cabinet_id\":")
            .append("\"")
            .append(cabinet_id)
            .append("\"")
            .append(", ")
            .append("\"user_id\":")
            .append("\"")
            .append(user_id)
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
