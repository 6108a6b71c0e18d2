/*
 * Date range for the trip list request; both bounds default to the string FALSE, and toString
 * writes them as quoted JSON strings.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripsListFilter(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE"
) {
    override fun toString(): String {
        return "{\"date_start\":\"$date_start\", \"date_end\":\"$date_end\"}"
    }
}
