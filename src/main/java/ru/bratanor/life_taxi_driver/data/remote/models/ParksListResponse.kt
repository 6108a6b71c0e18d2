/*
 * Decoded reply to a parks list request. success, message and timestamp must be present, total and
 * cabinets default to null, and code defaults to 200 when its key is missing.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParksListResponse(
    var success: Boolean,
    var message: String,
    val total: Int? = null,
    val cabinets: List<ParksListItem>? =null,
    val timestamp: Long,
    var code: Int = 200
) {
    /**
     * cabinets prints through List.toString, so each entry uses ParksListItem's own format inside
     * brackets, or "null" when absent.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("ParksListResponse(")
            .append("success=")
            .append(success)
            .append(", ")
            .append("message=")
            .append(message)
            .append(", ")
            .append("total=")
            .append(total)
            .append(", ")
            .append("cabinets=")
            .append(cabinets)
            .append(", ")
            .append("timestamp=")
            .append(timestamp)
            .append(", ")
            .append("code=")
            .append(code)
            .append(")")

        return sb.toString()
    }
}
