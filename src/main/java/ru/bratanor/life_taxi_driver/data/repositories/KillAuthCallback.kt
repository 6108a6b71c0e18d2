/*
 * Turns the reply to a killAuth request into a KillVerificationAuthResponse posted on the
 * repository's _killVerificationAuthResponse, one value per call. HTTP replies other than 200 and
 * calls that throw both become success=false values. Both are also reported through reportError
 * along with the request body.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthBody
import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthResponse

data class KillAuthCallback(
    private val action: KillAuthAction,
    private val body: KillVerificationAuthBody,
) : Callback<KillVerificationAuthResponse> {
    override fun onResponse(
        call: Call<KillVerificationAuthResponse>,
        response: Response<KillVerificationAuthResponse>
    ) {
        // Only status 200 keeps this parsed body; any other code, including other 2xx statuses,
        // replaces it below.
        var result = response.body()

        if (response.code() != 200) {
            val errorResponse = action.repository.makeErrorResponse(response)

            result = KillVerificationAuthResponse(
                success = false,
                message = errorResponse.getString("message"),
                timestamp = errorResponse.getLong("timestamp"),
                code = response.code()
            )

            // Example: a 403 reply posts success=false, code=403 and the server's message, and
            // logs that same message under path auth/kill.
            action.repository.reportError(
                path = "auth/kill",
                code = response.code(),
                requestBody = body.toStringBody(),
                responseBody = errorResponse.getString("message")
            )
        }

        action.repository._killVerificationAuthResponse.postValue(result)
    }

    /**
     * Reached when the call throws instead of yielding a response. Code -1 in the report sets this
     * apart from server statuses, and a null t.message is logged as the text "null".
     */
    override fun onFailure(call: Call<KillVerificationAuthResponse>, t: Throwable) {
        action.repository.reportError(
            path = "auth/kill",
            code = -1,
            requestBody = body.toStringBody(),
            responseBody = t.message.toString()
        )

        // The posted value uses the local clock and the fixed code 480, since there is no server
        // payload to read.
        action.repository._killVerificationAuthResponse.postValue(
            KillVerificationAuthResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                timestamp = Date().time,
                code = 480
            )
        )
    }
}
