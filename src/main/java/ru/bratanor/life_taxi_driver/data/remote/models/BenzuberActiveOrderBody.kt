/*
 * Holds a user's auth token, cabinet and user ids and a timestamp, plus app_id, version and store,
 * which use fixed defaults unless set. toStringBody and toString write all seven fields in the
 * same order, in two text forms.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenzuberActiveOrderBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
): StringBody {
    /**
     * Comma-separated key=value pairs in declaration order, with no quotes around values.
     */
    override fun toStringBody() =
            "auth_token=${auth_token}, cabinet_id=${cabinet_id}, user_id=${user_id}, app_id=${app_id}, version=${version}, store=${store}, timestamp=${timestamp}"

    /**
     * Builds JSON text by hand: every value is quoted except timestamp, which is written as a bare
     * number.
     */
    override fun toString() =
        "{\"auth_token\":\"${auth_token}\", \"cabinet_id\":\"${cabinet_id}\", \"user_id\":\"${user_id}\", \"app_id\":\"${app_id}\", \"version\":\"${version}\", \"store\":\"${store}\", \"timestamp\":${timestamp}}"
    }
