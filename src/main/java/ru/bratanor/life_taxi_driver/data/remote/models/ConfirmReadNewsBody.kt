/*
 * Carries request fields with app_id, version and store preset; toStringBody gives comma-separated
 * key=value pairs, and toString gives a hand-built JSON object.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmReadNewsBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val news_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store:  String = "play_market",
    val timestamp: Long,
) : StringBody {
    /**
     * Lists all eight fields in declaration order as unquoted key=value pairs, e.g. news_id=5,
     * timestamp=1700.
     */
    override fun toStringBody(): String {
        return "auth_token=${auth_token}, cabinet_id=${cabinet_id}, user_id=${user_id}, news_id=${news_id}, app_id=${app_id}, version=${version}, store=${store}, timestamp=${timestamp}"
    }

    /**
     * Overrides the data class toString, so logging this object prints this JSON form.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"${auth_token}\", \"cabinet_id\":\"${cabinet_id}\", \"user_id\":\"${user_id}\", \"news_id\":\"${news_id}\", \"app_id\":\"${app_id}\", \"version\":\"${version}\", \"store\":\"${store}\", \"timestamp\":${timestamp}}"
    }
}
