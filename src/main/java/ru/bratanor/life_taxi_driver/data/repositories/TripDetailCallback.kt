/*
 * Publishes the trip-stats reply as a TripDetailResponse on _tripDetailResponse. On 200 it posts
 * the parsed body, on any other code a failure built from the server's error object, and when no
 * reply arrives a fixed offline message with code 480.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.TripDetailBody
import ru.bratanor.life_taxi_driver.data.remote.models.TripDetailResponse

class TripDetailCallback internal constructor(
    private val repository: UserRepository,
    private val body: TripDetailBody
) : Callback<TripDetailResponse> {

    override fun onResponse(call: Call<TripDetailResponse>, response: Response<TripDetailResponse>) {
        var resp = response.body()
        if (response.code() != 200) {
            val jsonError = repository.makeErrorResponse(response)
            resp = TripDetailResponse(
                false, jsonError.getString("message"),
                jsonError.getLong("timestamp"),
                response.code()
            )
            // Errors are reported under user/trip/stats together with the request body text and
            // the server's message.
            repository.reportError("user/trip/stats",
                response.code(), body.toStringBody(),
                jsonError.getString("message"))
        }
        repository._tripDetailResponse.postValue(resp)
    }

    override fun onFailure(call: Call<TripDetailResponse>, t: Throwable) {
        repository.reportError("user/trip/stats", -1,
            body.toStringBody(),
            t.message.toString())
        val resp = TripDetailResponse(
            false,
            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
            Date().time, 480
        )
        // postValue may be called off the main thread, and if several values arrive before
        // delivery, observers see only the latest.
        repository._tripDetailResponse.postValue(resp)
    }
}
