/*
 * Holds an odometer-check request with the same identity fields as the shift-opening body, but
 * with no shift id and a required odometer reading, and renders it by hand in two formats.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenShiftCheckOdometerBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val shift_odometer_start: String,
    val car_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long

): StringBody {
    override fun toStringBody(): String{
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, shift_odometer_start=$shift_odometer_start, car_id=$car_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    override fun toString(): String{
        // Quotes every value except timestamp, so the timestamp comes out as a bare number, e.g.
        // "timestamp":12345.
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"shift_odometer_start\":\"$shift_odometer_start\", \"car_id\":\"$car_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }

}
