/*
 * Submits new payout requisites for a user in a park and publishes the outcome on
 * _addNewPayoutRequisitesResponse. The request body is signed with getSha1 and enqueued through
 * network. Non-200 replies and transport failures become failed responses and are also sent to
 * reportError.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.AddNewPayoutRequisitesBody
import ru.bratanor.life_taxi_driver.data.remote.models.AddNewPayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal suspend fun UserRepository.addNewPayoutRequisitesTask(
    parkId: String,
    userId: String,
    paymentMethod: String,
    title: String,
    account: String,
    bic: String,
    receiver: String,
    receiverInn: String,
    cardNumber: String,
    qiwiNumber: String
) {
    // If no token is stored, the default empty string is used and the request is still sent.
    val token = sharedPreferences.getString("token", "")!!
    // Empty fields are sent as null, except the ones required by the selected payment method
    val addNewPayoutRequisitesBody = AddNewPayoutRequisitesBody(
        token,
        parkId,
        userId,
        paymentMethod,
        title.ifEmpty { null },
        account.ifEmpty { if (paymentMethod == "bank") account else null },
        bic.ifEmpty { if (paymentMethod == "bank") bic else null },
        receiver.ifEmpty { null },
        receiverInn.ifEmpty { null },
        cardNumber.ifEmpty { if (paymentMethod == "card") cardNumber else null },
        qiwiNumber.ifEmpty { if (paymentMethod == "qiwi") qiwiNumber else null },
        timestamp = Date().time
    )
    // The signature is taken over the finished body, timestamp included, so it must come after
    // construction. Under the rule above, method "bank" with an empty account or bic sends "" for
    // that field, while method "card" turns the same empty account into null.
    val sig = getSha1(JSONObject(addNewPayoutRequisitesBody.toString()), "API_SECRET_PLACEHOLDER")
    // enqueue does not block, so this suspend function returns before any response arrives, and
    // results reach callers only through the LiveData.
    network.addNewPayoutRequisites(addNewPayoutRequisitesBody, sig).enqueue(object :
        Callback<AddNewPayoutRequisitesResponse> {
        override fun onResponse(
            call: Call<AddNewPayoutRequisitesResponse>,
            response: Response<AddNewPayoutRequisitesResponse>
        ) {
            var responseFromServer = response.body()
            // Any status other than 200, including other 2xx codes, is treated as a failure and
            // the body is replaced.
            if (response.code() != 200) {
                val errorJSON = makeErrorResponse(response)
                responseFromServer = AddNewPayoutRequisitesResponse(
                    false,
                    errorJSON.getString("message"),
                    try {
                        // error_form_id is optional in the error JSON and becomes null when it is
                        // missing. A missing message or timestamp throws JSONException instead.
                        errorJSON.getString("error_form_id")
                    } catch (e: JSONException) {
                        null
                    },
                    errorJSON.getLong("timestamp"),
                    response.code()
                )
                reportError(
                    "user/payouts/requisite/add",
                    response.code(),
                    addNewPayoutRequisitesBody.toStringBody(),
                    errorJSON.getString("message")
                )
            }
            _addNewPayoutRequisitesResponse.postValue(responseFromServer)
        }

        override fun onFailure(call: Call<AddNewPayoutRequisitesResponse>, t: Throwable) {
            // No HTTP status exists here, so -1 is reported as the code.
            reportError(
                "user/payouts/requisite/add",
                -1,
                addNewPayoutRequisitesBody.toStringBody(),
                t.message.toString()
            )
            // The user sees a fixed message asking them to check the connection, along with code
            // 480 and the local time.
            _addNewPayoutRequisitesResponse.postValue(
                AddNewPayoutRequisitesResponse(
                    false,
                    "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    null,
                    Date().time,
                    480
                )
            )
        }
    })
}
