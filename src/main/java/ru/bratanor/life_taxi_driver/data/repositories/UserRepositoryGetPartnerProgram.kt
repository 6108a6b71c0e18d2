/*
 * Loads partner program data for a given park and user and exposes it on the repository's
 * partner-program LiveData. The body carries the stored token, both ids and the current time. Its
 * JSON form is hashed with a secret, and the hash is sent as a second argument to the network
 * call. Replies with status 200 are published as received. Other statuses and connection failures
 * are converted into unsuccessful PartnerProgramResponse objects, reported through reportError,
 * and then posted. Observers therefore always receive a value.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramBody
import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal fun UserRepository.getPartnerProgramTask(parkId: String, userId: String) {
    // parkId is sent as cabinet_id. Neither id is checked here, so blank values are sent as they
    // are.
    val body = PartnerProgramBody(
        auth_token = sharedPreferences.getString("token", "")!!,
        cabinet_id = parkId,
        user_id = userId,
        timestamp = Date().time
    )

    val sha1 = getSha1(
        signature = JSONObject(body.toString()),
        secret = "YOUR_SIGNATURE_SECRET"
    )


    val callback = object : Callback<PartnerProgramResponse> {
        override fun onResponse(call: Call<PartnerProgramResponse>, response: Response<PartnerProgramResponse>) {
            var responseBody = response.body()
            // Non-200 replies lose any server body typed as PartnerProgramResponse. Only message
            // and timestamp are read from the error JSON.
            if (response.code() != 200) {
                val jsonError = this@getPartnerProgramTask.makeErrorResponse(response)

                val errorMsg = jsonError.getString("message")

                responseBody = PartnerProgramResponse(
                    success = false,
                    message = errorMsg,
                    timestamp = jsonError.getLong("timestamp"),
                    code = response.code()
                )

                // The error report pairs the request text with the server's message, not with the
                // raw error body.
                reportError(
                    path = "user/get/partner/program/data", code = response.code(),
                    requestBody = body.toStringBody(), responseBody = errorMsg
                )
            }

            // Reached on both branches, so a non-200 reply is posted only after it has been
            // reported.
            _partnerProgramResponse.postValue(responseBody)
        }

        override fun onFailure(call: Call<PartnerProgramResponse>, t: Throwable) {
            // t.message may be null; toString() then reports the text "null".
            reportError("user/get/partner/program/data", -1, body.toStringBody(), t.message.toString())
            // Если нет интернета
            _partnerProgramResponse.postValue(
                PartnerProgramResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
            )
        }
    }

    // The response is delivered to the callback above, and nothing is returned to the caller.
    this.network.getPartnerProgram(body, sha1).enqueue(callback)
}
