/*
 * Payload of a payout settings reply: Moshi fills the lists and settings with null when absent,
 * but permissions has no default, so the JSON must include it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutSettingsData(
    val methods: List<PaymentMethod>? = null,
    val periods: List<PaymentPeriod>? = null,
    val settings: PaymentSettings? = null,
    val permissions: Map<String, Boolean>,
    val announcements: List<Announcement>? = null
) {
    override fun toString(): String {
        return "PayoutSettingsData(methods=$methods, periods=$periods, settings=$settings, permissions=${permissions}, announcements=$announcements)"
    }
}
