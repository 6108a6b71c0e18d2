/*
 * Sends a driver's profile fields to the server as a signed request. The stored token, the current
 * time and all fields go into one body, getSha1 derives a value from that body as JSON, and the
 * call is enqueued with a SaveProfileSettingsCallback holding the repository and body, so the
 * outcome lands there rather than being returned.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsBody
import ru.bratanor.life_taxi_driver.utils.getSha1

suspend fun UserRepository.saveProfileSettingsTask(parkId: String,
                                               userId: String,
                                               surname: String,
                                               name: String,
                                               thirdName: String,
                                               gender: String,
                                               phone: String,
                                               email: String,
                                               birthdate: String,
                                               passportNumber: String,
                                               passportIssue: String,
                                               passportIssuedBy: String,
                                               driverLicenseNumber: String,
                                               driverLicenseIssue: String,
                                               address: String) {
    // The token is read from shared preferences under the key "token" on every call, so a newly
    // stored token applies to the next save.
    val token = sharedPreferences.getString("token", "")!!

    val time = Date().time

    val body = SaveProfileSettingsBody(token, parkId, userId, surname, name, thirdName, gender, phone, email, birthdate, passportNumber, passportIssue, passportIssuedBy, driverLicenseNumber, driverLicenseIssue, address, timestamp = time)

    val bodyString = body.toString()

    // JSONObject throws JSONException if the body's text is not valid JSON, and that exception
    // leaves this function before any request is sent.
    val sha1 = getSha1(JSONObject(bodyString), "SIGNING_SECRET_PLACEHOLDER")

    // enqueue returns at once, so this suspend function finishes before the server answers.
    network.saveProfileSettings(body, sha1).enqueue(SaveProfileSettingsCallback(this, body))

}
