/*
 * Sends one profile photo to the server as a signed request and publishes the outcome. The body is
 * built from the stored token, ids, photo type, photo data and the current time, then signed with
 * getSha1 and enqueued. Each outcome (a 200 reply, any other status, or a transport failure)
 * becomes one SaveProfileSettingsPhotoResponse posted to _saveProfileSettingsPhotoResponse.
 * Failures are also passed to reportError.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsPhotoBody
import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsPhotoResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

suspend fun UserRepository.saveProfileSettingsPhotoTask(parkId: String,
                                                    userId: String,
                                                    type: String,
                                                    photo: String) {
    val token = sharedPreferences.getString("token", "")!!

    val time = Date().time

    val body = SaveProfileSettingsPhotoBody(token, parkId, userId, type, photo, timestamp = time)

    val bodyString = body.toString()

    val sha1 = getSha1(JSONObject(bodyString), "SIGNING_SECRET_PLACEHOLDER")

    network.saveProfileSettingsPhoto(body, sha1).enqueue(object : Callback<SaveProfileSettingsPhotoResponse> {
        override fun onResponse(call: Call<SaveProfileSettingsPhotoResponse>, response: Response<SaveProfileSettingsPhotoResponse>) {
            var r = response.body()
            // Every status other than 200 is an error here, including other 2xx codes. On a 200
            // reply, r stays response.body(), which Retrofit may give as null.
            if (response.code() != 200) {
                val error = makeErrorResponse(response)
                // For example, a 500 reply posts a response with false, code 500, and the message
                // and timestamp read from the error body. It is then reported under
                // "user/set/cabinet/photos" with code 500.
                r = SaveProfileSettingsPhotoResponse(false, message = error.getString("message"), timestamp = error.getLong("timestamp"), code = response.code())
                reportError("user/set/cabinet/photos", response.code(), body.toStringBody(), error.getString("message"))
            }
            _saveProfileSettingsPhotoResponse.postValue(r)
        }

        // Transport failures are reported with code -1 and posted as a local response with code
        // 480, the current time and a fixed no-internet message.
        override fun onFailure(call: Call<SaveProfileSettingsPhotoResponse>, t: Throwable) {
            reportError("user/set/cabinet/photos", -1, body.toStringBody(), t.message.toString())
            _saveProfileSettingsPhotoResponse.postValue(SaveProfileSettingsPhotoResponse(false, message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", timestamp = Date().time, code = 480))
        }
    })
}
