/*
 * Handles the trips-list reply by posting a TripsListResponse to _tripsListResponse on every
 * callback. Before posting, any error is reported to reportError under user/get/trips.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.TripsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListResponse

class TripsListCallback internal constructor(
    private val repository: UserRepository,
    private val body: TripsListBody
) : Callback<TripsListResponse> {

    override fun onResponse(call: Call<TripsListResponse>, response: Response<TripsListResponse>) {
        var resp = response.body()
        // A 404, for example, yields a response with false, the error object's message and
        // timestamp, and code 404. Both message reads use the same parsed object.
        if (response.code() != 200) {
            val jsonError = repository.makeErrorResponse(response)
            resp = TripsListResponse(
                false, jsonError.getString("message"),
                jsonError.getLong("timestamp"),
                code = response.code()
            )
            repository.reportError("user/get/trips",
                response.code(), body.toStringBody(),
                jsonError.getString("message"))
        }
        repository._tripsListResponse.postValue(resp)
    }

    override fun onFailure(call: Call<TripsListResponse>, t: Throwable) {
        repository.reportError("user/get/trips", -1,
            body.toStringBody(),
            t.message.toString())
        // Without a server answer, the timestamp comes from the device clock and the code is fixed
        // at 480.
        val resp = TripsListResponse(
            false,
            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
            Date().time, code = 480
        )
        repository._tripsListResponse.postValue(resp)
    }
}
