/*
 * Date range for the chat list request, with both bounds defaulting to the string FALSE.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatsListFilter(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE",
) {

    /**
     * JSON object text that ChatsListBody.toString embeds as the filter value.
     */
    override fun toString() = "{\"date_start\":\"$date_start\", \"date_end\":\"$date_end\"}"
}
