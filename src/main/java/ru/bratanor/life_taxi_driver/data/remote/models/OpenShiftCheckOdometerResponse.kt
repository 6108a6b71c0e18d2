/*
 * Parsed odometer-check reply; Moshi fills code with 200 when the JSON omits it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenShiftCheckOdometerResponse(
    var success: Boolean,
    var message: String,
    val timestamp: Long,
    var code: Int = 200

)
