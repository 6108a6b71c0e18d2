/*
 * Asks the server to set the requisites given by requisitesId for a user in a park and publishes
 * the result on _changePayoutRequisitesResponse. It follows the same steps as the add-requisites
 * task: build a body with the token and timestamp, sign it, enqueue it, and map errors to failed
 * responses.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChangePayoutRequisitesBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal suspend fun UserRepository.changePayoutRequisitesTask(
    parkId: String,
    userId: String,
    requisitesId: String
    ) {
    val token = sharedPreferences.getString("token", "")!!
    val changePayoutRequisitesBody = ChangePayoutRequisitesBody(
        token,
        parkId,
        userId,
        requisitesId,
        timestamp = Date().time
    )
    // This is computed only after the body is built, because the signature is taken over the
    // body's JSON form.
    val sig = getSha1(JSONObject(changePayoutRequisitesBody.toString()), "API_SECRET_PLACEHOLDER")
    network.changePayoutRequisites(changePayoutRequisitesBody, sig).enqueue(object :
        Callback<ChangePayoutRequisitesResponse> {
        override fun onResponse(
            call: Call<ChangePayoutRequisitesResponse>,
            response: Response<ChangePayoutRequisitesResponse>
        ) {
            // On a 200 reply the parsed body is posted unchanged. It may be null if the server
            // sent no body.
            var responseFromServer = response.body()
            if (response.code() != 200) {
                // The error JSON must carry message and timestamp. Unlike the add-requisites
                // reply, no form id is read here.
                val errorJSON = makeErrorResponse(response)
                responseFromServer = ChangePayoutRequisitesResponse(
                    false,
                    errorJSON.getString("message"),
                    errorJSON.getLong("timestamp"),
                    response.code()
                )
                reportError(
                    "user/payouts/requisite/set",
                    response.code(),
                    changePayoutRequisitesBody.toStringBody(),
                    errorJSON.getString("message")
                )
            }
            _changePayoutRequisitesResponse.postValue(responseFromServer)
        }

        override fun onFailure(call: Call<ChangePayoutRequisitesResponse>, t: Throwable) {
            // The request never got an HTTP reply, so -1 is reported as the status.
            reportError(
                "user/payouts/requisite/set",
                -1,
                changePayoutRequisitesBody.toStringBody(),
                t.message.toString()
            )
            _changePayoutRequisitesResponse.postValue(
                ChangePayoutRequisitesResponse(
                false,
                "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                Date().time,
                480)
            )
        }
    })
}
