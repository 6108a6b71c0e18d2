/*
 * Carries the fields of a shift-opening request for a Moshi-generated adapter, and can also render
 * them by hand as a key=value line or a JSON-shaped string.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenShiftBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val shift_id: String,
    val car_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
    val shift_odometer_start: String? = null

): StringBody {
    /**
     * Lists every field as key=value, so an absent odometer reading shows as the text null.
     */
    override fun toStringBody(): String{
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, shift_id=$shift_id, car_id=$car_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp, shift_odometer_start=$shift_odometer_start"
    }

    override fun toString(): String{
        val str = "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"shift_id\":\"$shift_id\", \"car_id\":\"$car_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp"

        // Appends the odometer key only when it is set, so a null reading drops the key entirely.
        return "$str${if (shift_odometer_start==null) "}" else ", \"shift_odometer_start\":\"$shift_odometer_start\"}" }"
    }

}
