/*
 * Request body naming a driver by auth token, cabinet and user ids plus a timestamp, with fixed
 * app, version and store defaults. It renders the same fields two ways through string templates.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkUserDetailBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
): StringBody {
    /**
     * Comma-separated key=value pairs in declaration order, used through the StringBody interface.
     */
    override fun toStringBody(): String = "auth_token=${auth_token}, " +
            "cabinet_id=${cabinet_id}, " +
            "user_id=${user_id}, " +
            "app_id=${app_id}, " +
            "version=${version}, " +
            "store=${store}, " +
            "timestamp=${timestamp}"

    /**
     * JSON-shaped text: every value is quoted except timestamp, which stays a bare number.
     */
    override fun toString(): String =
        "{\"auth_token\":\"${auth_token}\", " +
                "\"cabinet_id\":\"${cabinet_id}\", " +
                "\"user_id\":\"${user_id}\", " +
                "\"app_id\":\"${app_id}\", " +
                "\"version\":\"${version}\", " +
                "\"store\":\"${store}\", " +
                "\"timestamp\":${timestamp}}"
}
