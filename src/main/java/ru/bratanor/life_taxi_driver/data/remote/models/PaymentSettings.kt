/*
 * Moshi-generated model of payment requisites, covering bank account details, card, QIWI number
 * and saved requisites; every field is nullable and defaults to null, so JSON with missing keys
 * still decodes.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSettings(
    val payment_bic: String? = null,
    val payment_bank_name: String? = null,
    val payment_account: String? = null,
    val payment_account_alert_message: String? = null,
    val payment_receiver: String? = null,
    val payment_receiver_inn: String? = null,
    val card_number: String? = null,
    val card_number_bank_name: String? = null,
    val qiwi_number: String? = null,
    val saved_requisites: SavedRequisitesSettings? = null
)
