/*
 * Carries the parameters for requesting one trip's details, with app_id, version and store filled
 * in by defaults. It gives two text forms: toStringBody, declared by StringBody, as
 * comma-separated key=value pairs, and toString as a JSON-style object.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripDetailBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val trip_id: String,
    val timestamp: Long
) : StringBody {
    /**
     * Joins the fields in declaration order as key=value with ", " between them and no quoting, so
     * a body ends like ", trip_id=7, timestamp=100".
     */
    override fun toStringBody(): String {
        return "auth_token=" +
                auth_token +
                ", cabinet_id=" +
                cabinet_id +
                ", user_id=" +
                user_id +
                ", app_id=" +
                app_id +
                ", version=" +
                version +
                ", store=" +
                store +
                ", trip_id=" +
                trip_id +
                ", timestamp=" +
                timestamp
    }

    /**
     * Every value is quoted as a string except timestamp, which is written as a bare number, e.g.
     * "timestamp":100}.
     */
    override fun toString(): String {
        return "{" + "\"auth_token\":\"$auth_token\"" + ", \"cabinet_id\":\"$cabinet_id\"" +
                ", \"user_id\":\"$user_id\"" + ", \"app_id\":\"$app_id\"" +
                ", \"version\":\"$version\"" + ", \"store\":\"$store\"" +
                ", \"trip_id\":\"$trip_id\"" + ", \"timestamp\":$timestamp}"
    }
}
