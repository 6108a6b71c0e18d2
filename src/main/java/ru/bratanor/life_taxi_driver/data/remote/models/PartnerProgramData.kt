/*
 * Partner program payload with referral link, rules and stats keyed by string, and text
 * descriptions.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * A missing promocode or announcements list defaults to null; the other fields must be present.
 */
@JsonClass(generateAdapter = true)
data class PartnerProgramData(
    val referrer_promocode: String? = null,
    val referral_url: String,
    val rules: Map<String, PartnerProgramRule>,
    val stats: Map<String, PartnerProgramStat>,
    val announcements: List<Announcement>? = null,
    val descriptions: Map<String, String>
)
