/*
 * Payload of a payouts list reply; count is required, while list, announcements and banners
 * default to null when the JSON lacks them.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListData(
    val list: List<PayoutsListItem>? = null,
    val count: Int,
    val announcements: List<Announcement>? = null,
    val banners: List<Banner>? = null
) {
    override fun toString(): String {
        return "PayoutsListData(list=$list, count=$count, announcements=$announcements, banners=$banners)"
    }
}
