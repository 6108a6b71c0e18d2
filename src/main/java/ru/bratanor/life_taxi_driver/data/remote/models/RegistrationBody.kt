/*
 * Holds the fields of a registration request, and Moshi generates its JSON adapter. The app_id,
 * version and store fields have defaults, so callers pass only the per-user values. toStringBody
 * gives a flat key=value listing, and the overridden toString builds a JSON object by hand.
 * Anything that prints or concatenates the object therefore gets that JSON rather than the usual
 * data-class text.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class RegistrationBody(
    val device_id: String,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val phone: String,
    val last_name: String,
    val first_name: String,
    val timestamp: Long,
    val middle_name: String?,
    val referer_id: String?,
    val code: String?,
    val promocode: String?
):StringBody{

    /**
     * Lists every field in declaration order, including the four optional ones.
     */
    override fun toStringBody(): String {
        // String templates print a null field as the text null, so with referer_id absent the
        // output contains "referer_id=null".
        return "device_id=$device_id, app_id=$app_id, version=$version, store=$store, phone=$phone," +
                " last_name=$last_name, first_name=$first_name, timestamp=$timestamp, " +
                "middle_name=$middle_name, referer_id=$referer_id, code=$code, promocode=$promocode"
    }

    // JSON form; optional fields are left out when null or empty
    override fun toString(): String {
        // The names are escaped; the other values are interpolated as they are. "timestamp" is
        // written unquoted as a number.
        return "{\"device_id\":\"$device_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                "\"store\":\"$store\", \"phone\":\"$phone\", \"last_name\":${JSONObject.quote(last_name)}, " +
                "\"first_name\":${JSONObject.quote(first_name)}, \"timestamp\":$timestamp${(if (middle_name.isNullOrEmpty()) "" else ", \"middle_name\":"+JSONObject.quote(middle_name))}" +
                "${(if (referer_id.isNullOrEmpty()) "" else ", \"referer_id\":\""+referer_id+"\"")}" +
                "${(if (code.isNullOrEmpty()) "" else ", \"code\":\""+code+"\"")}" +
                "${(if (promocode.isNullOrEmpty()) "" else ", \"promocode\":\""+promocode+"\"")}}"
    }
}
