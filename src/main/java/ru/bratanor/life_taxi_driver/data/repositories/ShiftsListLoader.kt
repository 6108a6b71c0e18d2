/*
 * Builds a signed, timestamped shifts-list request from the stored token and the park and user
 * ids, then enqueues it so that ShiftsListCallback handles the reply.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftsListBody
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class ShiftsListLoader(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String
) {

    fun load() {
        val token = repository.sharedPreferences.getString("token", "")!!
        val ts = Date().time
        val body = ShiftsListBody(token, parkId, userId, timestamp = ts)
        // body.toString must yield valid JSON for JSONObject, and its hash with the fixed key is
        // sent as the signature.
        val sign = getSha1(
            JSONObject(body.toString()),
            "SIGN_SECRET_PLACEHOLDER"
        )
        repository.network.getShiftsList(body, sign)
            .enqueue(ShiftsListCallback(repository, body))
    }
}
