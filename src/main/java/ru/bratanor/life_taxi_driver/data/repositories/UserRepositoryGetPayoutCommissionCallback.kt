/*
 * Handles the reply to the payout-commission request, as a standalone Callback object rather than
 * an inline one. It keeps the repository, which it uses to build error objects, report errors and
 * post results. It also keeps the request body, so that failures can be reported together with
 * what was sent. Every outcome ends in a post to the repository's payout-commission LiveData. The
 * posted value is the server's body for a 200 reply, a rebuilt failure for other codes, and an
 * offline failure with code 480 when the call itself fails.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.PayoutCommissionBody
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutCommissionResponse

/**
 * The body must be the same object that was sent, because it is what appears in error reports.
 */
class UserRepositoryGetPayoutCommissionCallback(private val repository: UserRepository, private val body: PayoutCommissionBody) :
    Callback<PayoutCommissionResponse> {

    override fun onResponse(
        call: Call<PayoutCommissionResponse>,
        response: Response<PayoutCommissionResponse>
    ) {
        var result = response.body()
        // Non-200 replies are turned into a failed response with a null error and the HTTP code.
        if (response.code() != 200) {
            // makeErrorResponse must yield JSON with message and timestamp fields; otherwise
            // org.json throws inside this callback.
            val jsonError = this.repository.makeErrorResponse(response)

            val errorMsg = jsonError.getString("message")

            result = PayoutCommissionResponse(
                success = false,
                message = errorMsg,
                error = null,
                timestamp = jsonError.getLong("timestamp"),
                code = response.code()
            )

            repository.reportError(
                path = "user/set/cabinet/payout/commission", code = response.code(),
                requestBody = body.toStringBody(), responseBody = errorMsg
            )
        }
        // After a 200 with an empty body, result is null and null is posted.
        repository._payoutCommissionResponse.postValue(result)
    }

    override fun onFailure(call: Call<PayoutCommissionResponse>, t: Throwable) {
        // The report is made before posting and uses -1, because a failed call has no HTTP status.
        // The posted response takes its timestamp from the device clock, since there is no server
        // timestamp.
        repository.reportError("user/set/cabinet/payout/commission", -1, body.toStringBody(), t.message.toString())
        // Если нет интернета
        repository._payoutCommissionResponse.postValue(
            PayoutCommissionResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                error = null,
                timestamp = Date().time,
                code = 480
            )
        )
    }
}
