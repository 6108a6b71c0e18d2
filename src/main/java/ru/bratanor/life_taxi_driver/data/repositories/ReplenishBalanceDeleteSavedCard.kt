/*
 * Sends a signed request to remove a saved card and returns without waiting for it. The outcome
 * reaches the repository later through ReplenishBalanceDeleteSavedCardCallback.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceDeleteSavedCardBody
import ru.bratanor.life_taxi_driver.utils.getSha1

suspend fun UserRepository.replenishBalanceDeleteSavedCardTask(parkId: String, userId: String, card: String) {
    // Reads the stored access token. If the "token" key is absent, this gives an empty string and
    // the request is still sent.
    val accessToken = sharedPreferences.getString("token", "")!!
    // Milliseconds since the epoch. It sits inside the signed body, so calls made at different
    // milliseconds get different signatures.
    val timestamp = Date().time
    val requestBody = ReplenishBalanceDeleteSavedCardBody(
        accessToken, parkId, userId, card, timestamp = timestamp
    )
    // The request is signed with a SHA-1 of its JSON form and the shared key
    val sign = getSha1( JSONObject(requestBody.toString()), "SIGNING_KEY_PLACEHOLDER")
    network.replenishBalanceDeleteSavedCard(requestBody, sign)
        .enqueue(
            ReplenishBalanceDeleteSavedCardCallback(
                this,
                requestBody
            )
        )
}
