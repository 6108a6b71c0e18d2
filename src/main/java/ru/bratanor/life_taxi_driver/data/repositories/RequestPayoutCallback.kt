/*
 * Maps the payout call's outcome onto _requestPayoutResponse and sends failures to reportError.
 * Observers read the outcome from the live data. They can tell a transport failure by its code
 * 480, while a server rejection carries the real HTTP status.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.RequestPayoutBody
import ru.bratanor.life_taxi_driver.data.remote.models.RequestPayoutResponse

class RequestPayoutCallback(
    private val repository: UserRepository,
    private val body: RequestPayoutBody
): Callback<RequestPayoutResponse> {
    override fun onResponse(
        call: Call<RequestPayoutResponse>,
        response: Response<RequestPayoutResponse>
    ) {
        // On a 200 response, the parsed body is posted unchanged.
        var r = response.body()
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            r = RequestPayoutResponse(
                success = false,
                message = errorResponse.getString("message"),
                timestamp = errorResponse.getLong("timestamp"),
                code = response.code()
            )
            // The sent body is logged as its toStringBody text, together with the status and the
            // server message.
            repository.reportError("user/make/cabinet/payout", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        repository._requestPayoutResponse.postValue(r)
    }

    /**
     * Retrofit calls this when no HTTP response was obtained or handling it threw an exception.
     */
    override fun onFailure(call: Call<RequestPayoutResponse>, t: Throwable) {
        repository.reportError("user/make/cabinet/payout", -1, body.toStringBody(), t.message.toString())
        repository._requestPayoutResponse.postValue(
            RequestPayoutResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                timestamp = Date().time,
                code = 480
            )
        )
    }

}
