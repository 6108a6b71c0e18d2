/*
 * Sends a signed balance replenishment request for an account, card and amount, with a flag for
 * remembering the card, plus the saved auth token. execute() builds the body, signs its JSON form
 * and enqueues it with ReplenishBalanceCallback.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceBody
import ru.bratanor.life_taxi_driver.utils.getSha1

data class ReplenishBalanceAction(
    val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val account: String,
    private val card: String,
    private val rememberCard: Boolean,
    private val amount: String
) {
    fun execute() {
        val token = repository.sharedPreferences.getString("token", "")!!
        val timestamp = Date().time

        // JSONObject(body.toString()) below requires this body's toString to produce JSON text;
        // otherwise JSONObject throws JSONException before anything is sent.
        val body = ReplenishBalanceBody(
            auth_token = token,
            cabinet_id = parkId,
            user_id = userId,
            account = account,
            card = card,
            remember_card = rememberCard,
            amount = amount,
            timestamp = timestamp
        )

        // Request signature over the JSON form of the body
        val sign = getSha1(
            JSONObject(body.toString()),
            "YOUR_API_SIGNING_KEY"
        )

        repository.network.replenishBalance(body, sign).enqueue(ReplenishBalanceCallback(this, body))
    }
}
