/*
 * Implemented by request bodies that can render their fields as plain text.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

interface StringBody {
    fun toStringBody(): String
}
