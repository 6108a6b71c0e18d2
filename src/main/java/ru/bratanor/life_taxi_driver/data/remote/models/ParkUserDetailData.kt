/*
 * Detail payload where server, user, balance, payout and accounts are required, while
 * announcements, banners, menu, fuel and replenishment may be missing and become null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkUserDetailData(
    val server: ParkStatus,
    val user: UserStatus,
    val balance: UserBalance,
    val payout: UserPayout,
    val announcements: List<Announcement>? = null,
    val banners: List<Banner>? = null,
    val menu: List<MenuItem>? = null,
    val accounts: List<UserAccount>,
    val fuel: FuelSettings? = null,
    val replenishment: ReplenishBalanceSettings? = null
)
