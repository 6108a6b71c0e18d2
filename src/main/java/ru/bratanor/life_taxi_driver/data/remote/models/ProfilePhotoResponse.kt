/*
 * Reply to a profile photo request, read by Moshi's generated adapter; data is a plain nullable
 * string, and code becomes 200 when the reply omits it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePhotoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: String? = null,
    val code: Int = 200) {

    override fun toString(): String {
        return "ProfilePhotoResponse(success=$success, message=$message, timestamp=$timestamp, data=$data, code=$code)"
    }
}
