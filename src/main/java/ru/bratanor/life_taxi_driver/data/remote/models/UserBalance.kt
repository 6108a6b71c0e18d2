/*
 * A user's balance, with amounts kept as strings; hold and blocked default to "0.0", and
 * last_update may be null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBalance(
        val amount: String,
        val hold: String = "0.0",
        val blocked: String = "0.0",
        val currency: String,
        val last_update: String? = null
)
