/*
 * Holds the transaction list filter, each field defaulting to the literal string "FALSE", and
 * renders it as hand-built JSON text.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsListFilter(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE",
    var direction: String = "FALSE"
){
    override fun toString(): String {
        // A default filter yields {"date_start":"FALSE", "date_end":"FALSE", "direction":"FALSE"}.
        return "{" + "\"date_start\":\"$date_start\"" + ", \"date_end\":\"$date_end\"" +
                ", " + "\"direction\":\"$direction\"}"
    }
}
