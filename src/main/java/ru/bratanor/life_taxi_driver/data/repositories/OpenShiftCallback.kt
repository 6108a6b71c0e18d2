/*
 * Converts the reply to an openShift request into an OpenShiftResponse posted on the repository's
 * _openShiftResponse. A 200 reply posts the parsed body. Any other status is rebuilt from the
 * message and timestamp returned by makeErrorResponse, and a call that throws posts a fixed
 * message. Both failure paths also call reportError under path user/shift/open.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftBody
import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftResponse

data class OpenShiftCallback(
    private val action: OpenShiftAction,
    private val body: OpenShiftBody
) : Callback<OpenShiftResponse> {

    override fun onResponse(call: Call<OpenShiftResponse>, response: Response<OpenShiftResponse>) {
        var result = response.body()

        // A 201 or 204 reply also lands here, since only exactly 200 is treated as success.
        if (response.code() != 200) {
            val errorResponse = action.repository.makeErrorResponse(response)

            result = OpenShiftResponse(
                success = false,
                message = errorResponse.getString("message"),
                timestamp = errorResponse.getLong("timestamp"),
                code = response.code()
            )

            action.repository.reportError(
                path = "user/shift/open",
                code = response.code(),
                requestBody = body.toStringBody(),
                responseBody = errorResponse.getString("message")
            )
        }

        action.repository._openShiftResponse.postValue(result)
    }

    /**
     * t.message may be null, and Kotlin's toString on null yields "null", so the report still gets
     * a string.
     */
    override fun onFailure(call: Call<OpenShiftResponse>, t: Throwable) {
        action.repository.reportError(
            path = "user/shift/open",
            code = -1,
            requestBody = body.toStringBody(),
            responseBody = t.message.toString()
        )
        action.repository._openShiftResponse.postValue(
            OpenShiftResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                timestamp = Date().time,
                code = 480
            )
        )
    }
}
