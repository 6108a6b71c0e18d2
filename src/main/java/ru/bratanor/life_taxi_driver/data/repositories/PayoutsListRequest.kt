/*
 * Requests the payout history of one user in one park, narrowed by the caller's PayoutsListFilter,
 * and publishes the result to repository._payoutsListResponse. The body carries the stored token,
 * the current time and the filter, and is signed before the call is enqueued. The callback posts
 * the parsed body on a 200 and a failure object built from the error JSON for other codes. If the
 * call fails outright it posts a fixed offline message, and it logs both error cases under the
 * history endpoint.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class PayoutsListRequest(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val filter: PayoutsListFilter
) {

    operator fun invoke() {
        val token = repository.sharedPreferences.getString("token", "")!!
        // Taken once, so the body that is signed is the same object that is sent.
        val time = Date().time

        val body = PayoutsListBody(
            auth_token = token,
            cabinet_id = parkId,
            user_id = userId,
            timestamp = time,
            filter = filter
        )
        val bodyJson = body.toString()
        // Request signature: SHA-1 over the body JSON with the shared key
        val sign = JSONObject(bodyJson).getSha1("YOUR_SIGNATURE_KEY")

        repository.network.getPayoutsList(body, sign).enqueue(object : Callback<PayoutsListResponse> {
            override fun onResponse(call: Call<PayoutsListResponse>, response: Response<PayoutsListResponse>) {
                var payoutsListResponse = response.body()

                // Status 200 exactly is the only success case. message and timestamp are read from
                // the error JSON, and a missing key makes getString or getLong throw inside the
                // callback.
                if (response.code() != 200) {
                    val jObjError = repository.makeErrorResponse(response)
                    payoutsListResponse = PayoutsListResponse(
                        success = false,
                        message = jObjError.getString("message"),
                        code = response.code(),
                        timestamp = jObjError.getLong("timestamp")
                    )

                    repository.reportError(
                        "user/get/cabinet/payout/history",
                        response.code(),
                        body.toStringBody(),
                        jObjError.getString("message")
                    )
                }

                repository._payoutsListResponse.postValue(payoutsListResponse)
            }

            override fun onFailure(call: Call<PayoutsListResponse>, t: Throwable) {
                repository.reportError(
                    "user/get/cabinet/payout/history",
                    -1,
                    body.toStringBody(),
                    t.message.toString()
                )
                // Observers still get a value on failure: code 480 with the local time, and a
                // message asking the user to check the connection or try later.
                repository._payoutsListResponse.postValue(
                    PayoutsListResponse(
                        success = false,
                        message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                        code = 480,
                        timestamp = Date().time
                    )
                )
            }
        })
    }
}
