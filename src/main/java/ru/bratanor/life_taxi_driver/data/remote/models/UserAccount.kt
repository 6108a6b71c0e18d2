/*
 * One account of a user, with amounts kept as strings; hold and blocked fall back to "0.0" when
 * left out.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAccount(
        val name: String,
        val type: String,
        val currency: String,
        val balance: String,
        val hold: String = "0.0",
        val blocked: String = "0.0",
        val limit:String,
        val active: Boolean
)
