/*
 * Sends a driver's odometer reading for a car to the server for checking and publishes the result
 * on _checkOdometerResponse. The reading travels as a string, not validated here, inside a body
 * signed with getSha1. Replies other than 200 and transport failures become unsuccessful responses
 * and are reported through reportError.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftCheckOdometerBody
import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftCheckOdometerResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal suspend fun UserRepository.checkOdometerTask(
    parkId: String,
    userId: String,
    carId: String,
    odometer: String
) {
    // With no stored token, the request still goes out with an empty one.
    val token = sharedPreferences.getString("token", "")!!
    val openShiftCheckOdometerBody = OpenShiftCheckOdometerBody(
        token,
        parkId,
        userId,
        odometer,
        carId,
        timestamp = Date().time
    )
    val sig = getSha1(JSONObject(openShiftCheckOdometerBody.toString()), "API_SECRET_PLACEHOLDER")
    // enqueue returns at once, so observers of _checkOdometerResponse must wait for a posted value
    // rather than for this call.
    network.checkOdometer(openShiftCheckOdometerBody, sig).enqueue(object :
        Callback<OpenShiftCheckOdometerResponse> {
        override fun onResponse(
            call: Call<OpenShiftCheckOdometerResponse>,
            response: Response<OpenShiftCheckOdometerResponse>
        ) {
            var responseFromServer = response.body()
            // For non-2xx codes Retrofit leaves body() null, so the value is rebuilt from the
            // error JSON.
            if (response.code() != 200) {
                val errorJSON = makeErrorResponse(response)
                responseFromServer = OpenShiftCheckOdometerResponse(
                    false,
                    errorJSON.getString("message"),
                    errorJSON.getLong("timestamp"),
                    response.code()
                )
                reportError(
                    "car/check/odometer",
                    response.code(),
                    openShiftCheckOdometerBody.toStringBody(),
                    errorJSON.getString("message")
                )
            }
            // postValue hands the value to the main thread, so observers see it asynchronously.
            _checkOdometerResponse.postValue(responseFromServer)
        }

        override fun onFailure(call: Call<OpenShiftCheckOdometerResponse>, t: Throwable) {
            reportError(
                "car/check/odometer",
                -1,
                openShiftCheckOdometerBody.toStringBody(),
                t.message.toString()
            )
            _checkOdometerResponse.postValue(
                OpenShiftCheckOdometerResponse(
                false,
                "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                Date().time,
                480)
            )
        }
    })
}
