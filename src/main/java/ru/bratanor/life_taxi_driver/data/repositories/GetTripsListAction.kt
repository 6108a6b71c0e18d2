package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.TripsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListFilter
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * Builds one signed trips-list request and hands the reply to TripsListCallback; each execute()
 * call sends a new request.
 */
data class GetTripsListAction(
    val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val filter: TripsListFilter
) {
    fun execute() {
        // A missing token falls back to an empty string, so the request is still sent and signed.
        val token = repository.sharedPreferences.getString("token", "")!!
        val timestamp = Date().time
        val body = TripsListBody(
            auth_token = token,
            cabinet_id = parkId,
            user_id = userId,
            filters = filter,
            timestamp = timestamp
        )
        // Request signature over the JSON form of the body
        val sign = getSha1(
            JSONObject(body.toString()),
            "YOUR_API_SIGNING_KEY"
        )
        // enqueue is asynchronous: execute() returns before any reply arrives.
        repository.network.getTripsList(body, sign).enqueue(TripsListCallback(repository, body))
    }
}
