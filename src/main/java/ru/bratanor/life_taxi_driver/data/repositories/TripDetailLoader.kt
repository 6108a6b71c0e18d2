/*
 * Sends a signed request for one trip's stats through fetchUserTripStats, with TripDetailCallback
 * handling the reply. The request is built from the stored token, the park, user and trip ids and
 * the current time.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.TripDetailBody
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class TripDetailLoader (
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val tripId: String) {

    fun load() {
        val token = repository.sharedPreferences.getString("token", "")!!
        val ts = Date().time
        val body = TripDetailBody(token, parkId, userId, trip_id = tripId, timestamp = ts)
        val sign = getSha1(
            JSONObject(body.toString()),
            "SIGN_SECRET_PLACEHOLDER"
        )
        // enqueue returns at once, and the result arrives later via _tripDetailResponse.
        repository.network.fetchUserTripStats(body, sign)
            .enqueue(TripDetailCallback(repository, body))
    }
}
