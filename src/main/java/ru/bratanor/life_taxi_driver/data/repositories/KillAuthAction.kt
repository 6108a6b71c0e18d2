/*
 * Sends a signed killAuth request carrying the saved auth token and the given push token.
 * execute() builds and signs the body, then enqueues it with KillAuthCallback, which publishes the
 * outcome.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthBody
import ru.bratanor.life_taxi_driver.utils.getSha1

data class KillAuthAction(
    val repository: UserRepository,
    private val pushToken: String
) {
    fun execute() {
        // A missing token falls back to an empty string, so the request is still built, signed and
        // sent.
        val token = repository.sharedPreferences.getString("token", "")!!
        val timestamp = Date().time
        val body = KillVerificationAuthBody(
            auth_token = token,
            push_token = pushToken,
            timestamp = timestamp
        )
        // Request signature over the JSON form of the body
        val sign = getSha1(
            JSONObject(body.toString()),
            "YOUR_API_SIGNING_KEY"
        )
        repository.network.killAuth(body, sign).enqueue(KillAuthCallback(this, body))
    }
}
