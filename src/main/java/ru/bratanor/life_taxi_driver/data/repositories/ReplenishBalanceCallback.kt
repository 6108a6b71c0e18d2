/*
 * Converts the reply to a replenishment request into a ReplenishBalanceResponse posted on the
 * repository's _replenishBalanceResponse, one value per call. Non-200 replies and calls that throw
 * both become success=false values. Both are logged with reportError under path
 * replenishment/create, together with the request body's toStringBody form.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceBody
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceResponse

data class ReplenishBalanceCallback(
    private val action: ReplenishBalanceAction,
    private val body: ReplenishBalanceBody,
) : Callback<ReplenishBalanceResponse> {
    override fun onResponse(
        call: Call<ReplenishBalanceResponse>,
        response: Response<ReplenishBalanceResponse>
    ) {
        // For a 200 reply this parsed body is posted as is, with its own success flag and message.
        var result = response.body()

        if (response.code() != 200) {
            val errorResponse = action.repository.makeErrorResponse(response)

            result = ReplenishBalanceResponse(
                success = false,
                message = errorResponse.getString("message"),
                timestamp = errorResponse.getLong("timestamp"),
                code = response.code()
            )

            // Example: a 400 reply posts success=false with code 400 and logs the server's message
            // alongside the request body.
            action.repository.reportError(
                path = "replenishment/create",
                code = response.code(),
                requestBody = body.toStringBody(),
                responseBody = errorResponse.getString("message")
            )
        }

        action.repository._replenishBalanceResponse.postValue(result)
    }

    override fun onFailure(call: Call<ReplenishBalanceResponse>, t: Throwable) {
        action.repository.reportError(
            path = "replenishment/create",
            code = -1,
            requestBody = body.toStringBody(),
            responseBody = t.message.toString()
        )

        // The timestamp here comes from the device clock and the code is the fixed 480, since no
        // server payload exists.
        action.repository._replenishBalanceResponse.postValue(
            ReplenishBalanceResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                timestamp = Date().time,
                code = 480
            )
        )
    }
}
