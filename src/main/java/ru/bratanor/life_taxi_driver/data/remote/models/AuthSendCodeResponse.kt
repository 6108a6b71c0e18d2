/*
 * Decoded reply in which code becomes 200 whenever the JSON leaves it out.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSendCodeResponse(var success: Boolean, var message: String, val timestamp: Long, var code: Int = 200) {
}
