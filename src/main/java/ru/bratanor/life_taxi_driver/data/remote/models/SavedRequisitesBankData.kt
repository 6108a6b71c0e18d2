/*
 * Saved requisite's bank details: account and BIC are required, while bank name, receiver and INN
 * may be absent.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedRequisitesBankData(
    val payment_account: String,
    val payment_bic: String,
    val payment_bic_bank_name: String? = null,
    val payment_receiver: String? = null,
    val payment_receiver_inn: String? = null
)
