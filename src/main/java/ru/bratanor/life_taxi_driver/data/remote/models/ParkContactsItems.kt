/*
 * Contact channels grouped by kind. Each of the four lists is nullable but, unlike the
 * ParkContactsData fields, has no default.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkContactsItems(
    val phones: List<Phone>?,
    val emails: List<Email>?,
    val whatsapps: List<Whatsapp>?,
    val telegrams: List<Telegram>?
)
