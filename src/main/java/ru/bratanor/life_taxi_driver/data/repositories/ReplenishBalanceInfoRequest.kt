/*
 * Fetches balance replenishment info. execute reads the stored token, builds a timestamped body,
 * signs it and enqueues the call. The anonymous callback posts one ReplenishBalanceInfoResponse to
 * repository._replenishBalanceInfoResponse each time it fires: the server's body on HTTP 200, or
 * an error object built in place otherwise. Non-200 replies and failed calls are also reported
 * under replenishment/data/get.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceInfoBody
import ru.bratanor.life_taxi_driver.data.remote.models.ReplenishBalanceInfoResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

class ReplenishBalanceInfoRequest(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String
) {

    fun execute(){
        val token = repository.sharedPreferences.getString("token", "")!!
        // The timestamp is fixed here and goes into the signed JSON, so the body must not change
        // once the signature is taken.
        val body = ReplenishBalanceInfoBody(token, parkId, userId, timestamp = Date().time)
        // Request is signed with a SHA-1 over the JSON body and the API secret
        val signature = getSha1(JSONObject(body.toString()), "YOUR_API_SECRET")
        val call = repository.network.getReplenishBalanceInfo(body, signature)

        call.enqueue(object : Callback<ReplenishBalanceInfoResponse?> {
            override fun onResponse(
                call: Call<ReplenishBalanceInfoResponse?>,
                response: Response<ReplenishBalanceInfoResponse?>
            ) {
                // Only code 200 counts as success, so any other status, even another 2xx, takes
                // the error branch. A 200 with no body posts null.
                val data = if (response.code() == 200){
                    response.body()
                } else {
                    val error = repository.makeErrorResponse(response)
                    val errorResponse = ReplenishBalanceInfoResponse(false, error.getString("message"),
                        error.getLong("timestamp"), response.code())
                    repository.reportError("replenishment/data/get", response.code(), body.toStringBody(), error.getString("message"))
                    errorResponse
                }
                repository._replenishBalanceInfoResponse.postValue(data)
            }

            override fun onFailure(call: Call<ReplenishBalanceInfoResponse?>, t: Throwable) {
                // A transport failure has no HTTP status, so -1 is reported. Observers get a fixed
                // no-internet message with code 480 and the device's time.
                repository.reportError("replenishment/data/get", -1, body.toStringBody(), t.message.toString())
                val response = ReplenishBalanceInfoResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, 480)
                repository._replenishBalanceInfoResponse.postValue(response)
            }
        })
    }
}
