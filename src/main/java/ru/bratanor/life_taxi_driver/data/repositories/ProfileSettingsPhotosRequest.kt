/*
 * Builds a profile-settings-photos request from the stored token, the park and user ids and the
 * current time, then signs it and enqueues it without blocking. All response handling is left to
 * ProfileSettingsPhotosCallback, which receives this request and the body.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsPhotosBody
import ru.bratanor.life_taxi_driver.utils.getSha1

class ProfileSettingsPhotosRequest(private val repository: UserRepository, private val parkId: String, private val userId: String) {

    fun execute(){
        val token = repository.sharedPreferences.getString("token", "")!!
        val body = ProfileSettingsPhotosBody(token, parkId, userId, timestamp = Date().time)
        // Request is signed with a SHA-1 over the JSON body and the API secret
        val signature = getSha1(JSONObject(body.toString()), "YOUR_API_SECRET")
        val call = repository.network.getProfileSettingsPhotos(body, signature)

        call.enqueue(ProfileSettingsPhotosCallback(this, body))
    }
}
