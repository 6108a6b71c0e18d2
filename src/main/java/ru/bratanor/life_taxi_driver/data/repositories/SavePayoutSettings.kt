/*
 * Sends the driver's payout method, period and the fields bic, account, receiver, receiverInn,
 * cardNumber and qiwiNumber as one signed request. The outcome is left to
 * SavePayoutSettingsCallback.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.SavePayoutSettingsBody
import ru.bratanor.life_taxi_driver.utils.getSha1

suspend fun UserRepository.savePayoutSettingsTask(
    parkId: String,
    userId: String,
    methodId: String,
    periodId: String,
    bic: String,
    account: String,
    receiver: String,
    receiverInn: String,
    cardNumber: String,
    qiwiNumber: String
) {
    val accessToken = sharedPreferences.getString("token", "")!!
    val timestamp = Date().time
    // The ten arguments are passed positionally, so their order here must match the body
    // constructor's parameter order.
    val requestBody = SavePayoutSettingsBody(
        accessToken,
        parkId,
        userId,
        methodId,
        periodId,
        bic,
        account,
        receiver,
        receiverInn,
        cardNumber,
        qiwiNumber,
        timestamp = timestamp
    )
    // The request is signed with a SHA-1 of its JSON form and the shared key
    val sign = getSha1( JSONObject(requestBody.toString()), "SIGNING_KEY_PLACEHOLDER")
    // Enqueue returns at once; the save result appears later in _savePayoutSettingsResponse.
    network.savePayoutSettings(requestBody, sign)
        .enqueue(
            SavePayoutSettingsCallback(this, requestBody)
        )
}
