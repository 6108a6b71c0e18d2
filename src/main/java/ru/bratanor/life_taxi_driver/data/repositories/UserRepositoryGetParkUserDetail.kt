/*
 * Fetches one user's details within a park and publishes the outcome on the repository's
 * park-user-detail LiveData. The request body's text is parsed as JSON and hashed with a secret,
 * and the hash is sent alongside the body. The callback turns every outcome into a
 * ParkUserDetailResponse: a 200 reply passes through unchanged, while any other code or a
 * transport failure becomes an unsuccessful response and is also passed to reportError.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ParkUserDetailBody
import ru.bratanor.life_taxi_driver.data.remote.models.ParkUserDetailResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal fun UserRepository.getParkUserDetailTask(parkId: String, userId: String) {
    // The token falls back to an empty string when none is stored. The millisecond timestamp is
    // part of the signed data, so the hash differs between calls made at different times.
    val body = ParkUserDetailBody(
        auth_token = sharedPreferences.getString("token", "")!!,
        cabinet_id = parkId,
        user_id = userId,
        timestamp = Date().time
    )

    // body.toString() must produce JSON text, or the JSONObject constructor throws before any
    // request is sent.
    val sha1 = getSha1(
        signature = JSONObject(body.toString()),
        secret = "YOUR_SIGNATURE_SECRET"
    )

    val callback = object : Callback<ParkUserDetailResponse> {
        override fun onResponse(call: Call<ParkUserDetailResponse>, response: Response<ParkUserDetailResponse>) {
            var responseBody = response.body()
            // Every code other than 200 is treated as an error, including other 2xx codes such as
            // 201.
            if (response.code() != 200) {
                val jsonError = this@getParkUserDetailTask.makeErrorResponse(response)

                // org.json's getString and getLong throw if the object from makeErrorResponse
                // lacks message or timestamp.
                val errorMsg = jsonError.getString("message")

                responseBody = ParkUserDetailResponse(
                    success = false,
                    message = errorMsg,
                    timestamp = jsonError.getLong("timestamp"),
                    code = response.code()
                )

                reportError(
                    path = "user/get/cabinet/accounts", code = response.code(),
                    requestBody = body.toStringBody(), responseBody = errorMsg
                )
            }

            // A 200 with an empty body posts null, because Retrofit's body() is then null.
            _parkUserDetailResponse.postValue(responseBody)
        }

        override fun onFailure(call: Call<ParkUserDetailResponse>, t: Throwable) {
            reportError("user/get/cabinet/accounts", -1, body.toStringBody(), t.message.toString())
            // Если нет интернета
            _parkUserDetailResponse.postValue(
                ParkUserDetailResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
            )
        }
    }

    // enqueue returns immediately, so results reach callers only through the LiveData.
    this.network.getParkUserDetail(body, sha1).enqueue(callback)
}
