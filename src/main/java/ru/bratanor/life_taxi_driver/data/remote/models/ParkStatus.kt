/*
 * Park server status code, with domain and name left null when JSON omits them.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkStatus(
    val status: Int,
    val domain: String? = null,
    val name: String? = null
)
