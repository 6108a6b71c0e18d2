/*
 * Sends a signed openShift request with the park, user, car and shift ids and the starting
 * odometer reading, plus the saved auth token. execute() builds the body, signs its JSON form and
 * enqueues it, and OpenShiftCallback publishes the outcome.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftBody
import ru.bratanor.life_taxi_driver.utils.getSha1

data class OpenShiftAction(
    val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val carId: String,
    private val odometer: String,
    private val shiftId: String
) {
    fun execute() {
        val token = repository.sharedPreferences.getString("token", "")!!
        val timestamp = Date().time
        val body = OpenShiftBody(
            auth_token = token,
            cabinet_id = parkId,
            user_id = userId,
            car_id = carId,
            shift_odometer_start = odometer,
            shift_id = shiftId,
            timestamp = timestamp
        )
        // Request signature over the JSON form of the body
        val sign = getSha1(JSONObject(body.toString()), "YOUR_API_SIGNING_KEY")
        // The request and its callback share the same body instance, so error reports carry the
        // values that were sent.
        repository.network.openShift(body, sign).enqueue(OpenShiftCallback(this, body))
    }
}
