/*
 * Holds the fields for registering a device for push messages and renders them as text in two
 * ways. toStringBody, required by StringBody, gives comma-separated key=value pairs, while
 * toString hand-builds a JSON-style object in the same field order. app_id, version and store take
 * fixed defaults unless a caller passes others, and timestamp has no default and must be given.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushAuthenticationBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val push_id: String,
    val phone: String,
    val device_id: String,

    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    val timestamp: Long
) : StringBody {
    /**
     * Emits all ten fields as "name=value" joined by ", " with no braces, for example
     * "auth_token=a, cabinet_id=b, ..., timestamp=5".
     */
    override fun toStringBody(): String {
        val string = StringBuilder()
        string.append("auth_token=")
        string.append(auth_token)
        string.append(", cabinet_id=")
        string.append(cabinet_id)
        string.append(", user_id=")
        string.append(user_id)
        string.append(", push_id=")
        string.append(push_id)
        string.append(", phone=")
        string.append(phone)
        string.append(", device_id=")
        string.append(device_id)
        string.append(", app_id=")
        string.append(app_id)
        string.append(", version=")
        string.append(version)
        string.append(", store=")
        string.append(store)
        string.append(", timestamp=")
        string.append(timestamp)
        return string.toString()
    }

    /**
     * Each appended literal closes the previous value's quote and opens the next key, so every
     * string value ends up quoted.
     */
    override fun toString(): String {
        val string = StringBuilder()
        string.append("{")
        string.append("\"auth_token\":\"")
        string.append(auth_token)

        string.append("\", \"cabinet_id\":\"")
        string.append(cabinet_id)

        string.append("\", \"user_id\":\"")
        string.append(user_id)

        string.append("\", \"push_id\":\"")
        string.append(push_id)

        string.append("\", \"phone\":\"")
        string.append(phone)

        string.append("\", \"device_id\":\"")
        string.append(device_id)

        string.append("\", \"app_id\":\"")
        string.append(app_id)

        string.append("\", \"version\":\"")
        string.append(version)

        string.append("\", \"store\":\"")
        string.append(store)

        // Only timestamp is left unquoted and is written as a bare number just before the closing
        // brace.
        string.append("\", \"timestamp\":")
        string.append(timestamp)
        string.append("}")

        return string.toString()
    }
}
