/*
 * Fetches a user's payout settings for one park and publishes the outcome to
 * repository._payoutSettingsResponse. invoke builds a body from the stored token and the current
 * time, signs it and enqueues the call. On a 200 the callback posts the server body. On any other
 * status it posts an error response rebuilt from the error JSON, and when no response arrives it
 * posts a fixed offline response. Both failure cases are reported under one endpoint name.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.PayoutSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutSettingsResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class PayoutSettingsRequest(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
) {

    operator fun invoke() {
        // A missing token falls back to the empty-string default, so the request is still sent.
        val token = repository.sharedPreferences.getString("token", "")!!
        val time = Date().time

        val body = PayoutSettingsBody(
            auth_token = token,
            cabinet_id = parkId,
            user_id = userId,
            timestamp = time
        )
        val bodyJson = body.toString()
        // Request signature: SHA-1 over the body JSON with the shared key
        val sign = JSONObject(bodyJson).getSha1("YOUR_SIGNATURE_KEY")

        repository.network.getPayoutSettings(body, sign).enqueue(object : Callback<PayoutSettingsResponse> {
            override fun onResponse(call: Call<PayoutSettingsResponse>, response: Response<PayoutSettingsResponse>) {
                var payoutSettingsResponse = response.body()

                // Only exactly 200 keeps response.body(); any other code, even another 2xx, is
                // rebuilt from makeErrorResponse. That JSON must hold message and timestamp, or
                // org.json throws here.
                if (response.code() != 200) {
                    val jObjError = repository.makeErrorResponse(response)
                    payoutSettingsResponse = PayoutSettingsResponse(
                        success = false,
                        message = jObjError.getString("message"),
                        code = response.code(),
                        timestamp = jObjError.getLong("timestamp")
                    )

                    repository.reportError(
                        "user/get/cabinet/payout/settings",
                        response.code(),
                        body.toStringBody(),
                        jObjError.getString("message")
                    )
                }

                repository._payoutSettingsResponse.postValue(payoutSettingsResponse)
            }

            // Reached when no response arrives at all: the error is reported with code -1 and the
            // throwable's message, which becomes the text "null" when absent.
            override fun onFailure(call: Call<PayoutSettingsResponse>, t: Throwable) {
                repository.reportError(
                    "user/get/cabinet/payout/settings",
                    -1,
                    body.toStringBody(),
                    t.message.toString()
                )
                repository._payoutSettingsResponse.postValue(
                    PayoutSettingsResponse(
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
