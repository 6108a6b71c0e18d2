/*
 * Requests the list of parks for the stored token and posts the result to the repository's
 * parks-list LiveData. Only the token and a timestamp are signed, with the same JSON-and-secret
 * hashing the other user requests use. On a reply, a 200 body is forwarded unchanged. Any other
 * status is rebuilt from the error JSON and reported under the user/get/cabinets path. A transport
 * failure posts a fixed offline message with code 480.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ParksListBody
import ru.bratanor.life_taxi_driver.data.remote.models.ParksListResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal fun UserRepository.getParksListTask() {
    val body = ParksListBody(
        auth_token = sharedPreferences.getString("token", "")!!,
        timestamp = Date().time
    )

    // The hash covers the body as serialised at this moment; later changes to the body would not
    // be reflected in the signature.
    val sha1 = getSha1(
        signature = JSONObject(body.toString()),
        secret = "YOUR_SIGNATURE_SECRET"
    )


    val callback = object : Callback<ParksListResponse> {
        override fun onResponse(call: Call<ParksListResponse>, response: Response<ParksListResponse>) {
            var responseBody = response.body()
            // For example, a 404 reply takes this branch, and its code is copied into the response
            // so observers can tell it apart from a 480 failure.
            if (response.code() != 200) {
                val jsonError = this@getParksListTask.makeErrorResponse(response)

                val errorMsg = jsonError.getString("message")

                responseBody = ParksListResponse(
                    success = false,
                    message = errorMsg,
                    timestamp = jsonError.getLong("timestamp"),
                    code = response.code()
                )

                reportError(
                    path = "user/get/cabinets", code = response.code(),
                    requestBody = body.toStringBody(), responseBody = errorMsg
                )
            }

            // postValue delivers on the main thread. If several values are posted before delivery,
            // observers see only the last one.
            _parksListResponse.postValue(responseBody)
        }

        override fun onFailure(call: Call<ParksListResponse>, t: Throwable) {
            // -1 in the report marks a failure where no HTTP status exists.
            reportError("user/get/cabinets", -1, body.toStringBody(), t.message.toString())
            // Если нет интернета
            _parksListResponse.postValue(
                ParksListResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
            )
        }
    }

    // The call runs asynchronously, and this function returns before any response arrives.
    this.network.getParksList(body, sha1).enqueue(callback)
}
