/*
 * Builds a transactions-list request from the stored token, the park and user ids, the caller's
 * filter and the current time in milliseconds. It signs the request and enqueues it, with
 * TransactionsListCallback handling the reply.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListFilter
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class TransactionsListLoader (
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val filter: TransactionsListFilter
) {

    fun load() {
        // If no token is stored, an empty string is sent rather than failing here.
        val token = repository.sharedPreferences.getString("token", "")!!
        val ts = Date().time
        val body = TransactionsListBody(token, parkId, userId, filters = filter, timestamp = ts)
        val sign = getSha1(
            JSONObject(body.toString()),
            "SIGN_SECRET_PLACEHOLDER"
        )
        repository.network.getTransactionsList(body, sign)
            .enqueue(TransactionsListCallback(repository, body))
    }
}
