/*
 * Payload of the park contacts response. Only contact_form is required, while contacts,
 * announcements and the personal_manager string map may be absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkContactsData(
    val contacts: ParkContactsItems? = null,
    val announcements: List<Announcement>? = null,
    val contact_form: Boolean,
    val personal_manager: Map<String, String>? = null
)
