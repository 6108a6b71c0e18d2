/*
 * Request body for closing a shift, serialised by a Moshi-generated adapter and also rendered by
 * hand through StringBody. Its only optional field is shift_odometer_end, and the two renderings
 * handle a null value differently.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloseShiftBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long,
    val shift_odometer_end: String?
) : StringBody {

    override fun toString(): String {
        // A null shift_odometer_end drops the key, so the object ends right after timestamp.
        // Otherwise it is appended quoted, e.g. "123" gives "timestamp":42,
        // "shift_odometer_end":"123"}.
        return "{\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":$timestamp" +
                if (shift_odometer_end == null)
                    "}"
                else ", \"shift_odometer_end\":\"$shift_odometer_end\"}"
    }

    /**
     * Unlike toString, this always includes shift_odometer_end, printing "shift_odometer_end=null"
     * when it is absent.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp, " +
                "shift_odometer_end=$shift_odometer_end"
}
