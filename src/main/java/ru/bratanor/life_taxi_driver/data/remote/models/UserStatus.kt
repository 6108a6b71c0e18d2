/*
 * Moshi-parsed account status with required status, phone and fee; the paid-till date, photo, name
 * and account count default to null when omitted.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatus(
    val status: Int,
    val phone: String,
    val application_fee: String,
    val application_payed_till: String? = null,
    val photo: String? = null,
    val name: String? = null,
    val total_accounts: Int? = null
)
