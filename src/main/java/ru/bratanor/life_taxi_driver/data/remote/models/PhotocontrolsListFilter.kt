/*
 * Filter embedded in the list request body. Its fields are var, so callers can adjust a default
 * instance before sending it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter does not use the toString below. That string is only what
 * PhotocontrolsListBody.toString embeds.
 */
@JsonClass(generateAdapter = true)
data class PhotocontrolsListFilter(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE",
    var creator: String = "FALSE",
    var status: String? = null
) {
    // Поле status попадает в JSON только если задано
    override fun toString(): String =
        if (status == null) {
            """{"date_start":"$date_start", "date_end":"$date_end", "creator":"$creator"}"""
        } else {
            """{"date_start":"$date_start", "date_end":"$date_end", "creator":"$creator", "status":"$status"}"""
        }
}
