/*
 * One cabinet entry decoded by Moshi from a parks list response; ParksListResponse holds a list of
 * these and prints each through the override here. Every key must be present in the JSON except
 * two: user_name may be null, and status_text falls back to null when its key is absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParksListItem(
    val cabinet_id: String,
    val cabinet_name: String,
    val user_id: String,
    val user_name: String?,
    val user_role_name: String,
    val user_photo: String,
    val domain: String,
    val status: Int,
    val balance: String,
    val status_text: String? = null
    ) {
    /**
     * Follows the data-class layout with fields in declaration order; a null user_name or
     * status_text is printed as the text "null".
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("ParksListItem(")
            .append("cabinet_id=")
            .append(cabinet_id)
            .append(", ")
            .append("cabinet_name=")
            .append(cabinet_name)
            .append(", ")
            .append("user_id=")
            .append(user_id)
            .append(", ")
            .append("user_name=")
            .append(user_name)
            .append(", ")
            .append("user_role_name=")
            .append(user_role_name)
            .append(", ")
            .append("user_photo=")
            .append(user_photo)
            .append(", ")
            .append("domain=")
            .append(domain)
            .append(", ")
            .append("status=")
            .append(status)
            .append(", ")
            .append("balance=")
            .append(balance)
            .append(", ")
            .append("status_text=")
            .append(status_text)
            .append(")")

        return sb.toString()
    }
}
