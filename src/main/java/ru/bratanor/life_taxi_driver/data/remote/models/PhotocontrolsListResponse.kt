/*
 * Moshi's generated adapter reads a JSON reply into these fields; a missing data stays null and a
 * missing code becomes 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PhotocontrolsListData? = null,
    val code: Int = 200) {

    override fun toString(): String {
        return "PhotocontrolsListResponse(success=$success, message=$message, timestamp=$timestamp, data=$data, code=$code)"
    }
}
