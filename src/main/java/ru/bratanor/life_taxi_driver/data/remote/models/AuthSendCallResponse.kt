/*
 * Decoded reply in which service defaults to null and code to 200 when the JSON omits them.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSendCallResponse(var success: Boolean, var message: String, var service: String? = null, val timestamp: Long, var code: Int = 200) {
}
