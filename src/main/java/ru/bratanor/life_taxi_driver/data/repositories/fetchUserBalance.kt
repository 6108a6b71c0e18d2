/*
 * Requests the balance of a user in a cabinet and publishes the result through _getUserBalance.
 * The request body is built from the stored token, the given ids and the current time, then signed
 * with getSha1 over its JSON form and queued. The suspend function returns once the call is
 * queued. The result arrives later in the callback and is one of three things: the parsed body, an
 * error response built from the error payload, or a fixed failure response with code 480.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.UserBalanceBody
import ru.bratanor.life_taxi_driver.data.remote.models.UserBalanceResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

suspend fun FuelsRepository.getUserBalanceBlock(cabinetId: String, userId: String) {
    withContext(Dispatchers.IO) {
        // If no token is stored, an empty string is used and the request is still sent.
        val authToken = sharedPreferences.getString("token", "")!!
        val body = UserBalanceBody(
            auth_token = authToken,
            cabinet_id = cabinetId,
            user_id = userId,
            timestamp = Date().time
        )
        network.getUserBalance(body, getSha1(JSONObject(body.toString()), "SHA1_SECRET_PLACEHOLDER"))
            .enqueue(object : Callback<UserBalanceResponse> {
                override fun onResponse(
                    call: Call<UserBalanceResponse>,
                    response: Response<UserBalanceResponse>
                ) {
                    var responseBody = response.body()
                    // Any status other than 200 replaces the body with one carrying success false,
                    // the message and timestamp taken from the error payload, and the HTTP code.
                    // On a 200 reply a null body is posted as it is.
                    if (response.code() != 200) {
                        val responseStringNg = makeErrorResponse(response)
                        val message = responseStringNg.getString("message")
                        val timestamp = responseStringNg.getLong("timestamp")
                        responseBody = UserBalanceResponse(
                            false,
                            message,
                            timestamp,
                            response.code()
                        )
                    }
                    _getUserBalance.postValue(responseBody)
                }

                override fun onFailure(call: Call<UserBalanceResponse>, t: Throwable) {
                    _getUserBalance.postValue(
                        UserBalanceResponse(
                            false,
                            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                            Date().time,
                            480
                        )
                    )
                }

            })
    }
}
