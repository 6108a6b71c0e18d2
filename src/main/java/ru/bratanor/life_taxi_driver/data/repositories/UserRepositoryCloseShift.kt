package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.CloseShiftBody
import ru.bratanor.life_taxi_driver.data.remote.models.CloseShiftResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * Builds a signed close-shift request from the stored auth token and enqueues it, returning before
 * the server answers. The callback later posts a CloseShiftResponse to _closeShiftResponse. For
 * statuses other than 200 and for transport failures, it also calls reportError with the request
 * body. Error bodies are parsed with makeErrorResponse, in the same way as for chat creation.
 */
suspend fun UserRepository.closeShiftTask(parkId: String, userId: String, odometer: Int) {
    val token = sharedPreferences.getString("token", "")!!
    val body = CloseShiftBody(
        auth_token = token,
        cabinet_id = parkId,
        user_id = userId,
        timestamp = Date().time,
        shift_odometer_end = if (odometer == 0) null else odometer.toString()
    )
    // Signature of the JSON body, sent along with the request
    val sha1 = getSha1(JSONObject(body.toString()), "SIGNING_KEY_PLACEHOLDER")

    val callback = object : Callback<CloseShiftResponse> {
        override fun onResponse(
            call: Call<CloseShiftResponse>,
            response: Response<CloseShiftResponse>
        ) {
            var result = response.body()
            // Any status other than 200, including other 2xx codes, replaces the server body with
            // one rebuilt from the error JSON, which must hold message and timestamp.
            if(response.code() != 200) {
                val errorJson = makeErrorResponse(response)
                result = CloseShiftResponse(
                    success = false,
                    message = errorJson.getString("message"),
                    timestamp = errorJson.getLong("timestamp"),
                    code = response.code()
                )

                reportError("user/shift/close", response.code(), body.toStringBody(), errorJson.getString("message"))
            }

            _closeShiftResponse.postValue(result)
        }

        override fun onFailure(call: Call<CloseShiftResponse>, t: Throwable) {

            // -1 marks a failure with no HTTP status, and a null throwable message is reported as
            // the text null.
            reportError("user/shift/close", -1, body.toStringBody(), t.message.toString())

            _closeShiftResponse.postValue(
                CloseShiftResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
            )

        }

    }
    network.closeShift(body, sha1).enqueue(callback)
}
