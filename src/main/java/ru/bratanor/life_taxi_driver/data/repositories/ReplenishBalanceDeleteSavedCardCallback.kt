/*
 * Turns the outcome of the card-unbinding call into one ReplenishBalanceDeleteSavedCardResponse
 * and posts it to the repository's live data, reporting every failure. A status of 200 passes the
 * parsed body through. Any other status gets a failure object rebuilt from the error payload, and
 * a transport failure gets a fixed offline message.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceDeleteSavedCardBody
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceDeleteSavedCardResponse

/**
 * Keeps the sent body so that error reports can include it.
 */
class ReplenishBalanceDeleteSavedCardCallback(
    private val repository: UserRepository,
    private val body: ReplenishBalanceDeleteSavedCardBody
): Callback<ReplenishBalanceDeleteSavedCardResponse> {
    override fun onResponse(
        call: Call<ReplenishBalanceDeleteSavedCardResponse>,
        response: Response<ReplenishBalanceDeleteSavedCardResponse>
    ) {
        var r = response.body()
        // Only exactly 200 counts as success; other 2xx codes such as 201 take the error path too.
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            r = ReplenishBalanceDeleteSavedCardResponse(
                success = false,
                message = errorResponse.getString("message"),
                timestamp = errorResponse.getLong("timestamp"),
                code = response.code()
            )
            // The report carries the endpoint path, the HTTP status, the sent body and the
            // server's message.
            repository.reportError("replenishment/card/unbind", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        repository._replenishBalanceDeleteSavedCardResponse.postValue(r)
    }

    override fun onFailure(call: Call<ReplenishBalanceDeleteSavedCardResponse>, t: Throwable) {
        // A status of -1 marks a failure where no HTTP response was obtained.
        repository.reportError("replenishment/card/unbind", -1, body.toStringBody(), t.message.toString())
        // Code 480 and the device clock fill the fields the server never sent.
        repository._replenishBalanceDeleteSavedCardResponse.postValue(
            ReplenishBalanceDeleteSavedCardResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                timestamp = Date().time,
                code = 480
            )
        )
    }

}
