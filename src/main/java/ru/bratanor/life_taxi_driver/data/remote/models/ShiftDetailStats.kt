/*
 * Holds shift detail statistics decoded from JSON by Moshi; every part except params may be absent
 * and becomes null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON that lacks params.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStats(
    val transactions: Map<String, String>? = null,
    val compensation_transactions: Map<String, String>? = null,
    val trips: ShiftDetailStatsTrips? = null,
    val params: ShiftDetailStatsParams,
    val stats: ShiftDetailStatsStats? = null,
)
