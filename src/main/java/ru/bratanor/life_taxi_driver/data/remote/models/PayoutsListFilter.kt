/*
 * Moshi-serializable payouts filter whose three string fields default to the literal "FALSE" when
 * no value is set.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListFilter(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE",
    var method: String = "FALSE"
) {
    // Renders the filter as a JSON object string
    override fun toString(): String {
        // Values are inserted verbatim, so an unset filter renders as {"date_start":"FALSE",
        // "date_end":"FALSE", "method":"FALSE"}.
        return "{\"date_start\":\"$date_start\", \"date_end\":\"$date_end\", \"method\":\"$method\"}"
    }
}
