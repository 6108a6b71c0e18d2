/*
 * Has the same fields, defaults and two text forms as BenzuberActiveOrderBody, under a different
 * type.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenzuberOrdersListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
): StringBody {
    /**
     * Plain key=value list joined by commas, with values left unquoted.
     */
    override fun toStringBody() =
        "auth_token=${auth_token}, cabinet_id=${cabinet_id}, user_id=${user_id}, app_id=${app_id}, version=${version}, store=${store}, timestamp=${timestamp}"

    /**
     * JSON text with string fields quoted and timestamp left as a number; values are inserted as
     * they are.
     */
    override fun toString() =
    "{\"auth_token\":\"${auth_token}\", \"cabinet_id\":\"${cabinet_id}\", \"user_id\":\"${user_id}\", \"app_id\":\"${app_id}\", \"version\":\"${version}\", \"store\":\"${store}\", \"timestamp\":${timestamp}}"}
