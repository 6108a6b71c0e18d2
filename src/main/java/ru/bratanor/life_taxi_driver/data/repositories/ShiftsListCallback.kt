/*
 * Turns each outcome of the shifts-list request into one ShiftsListResponse posted to the
 * repository's _shiftsListResponse. Every non-200 answer or transport failure is also sent to
 * reportError along with the request body.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftsListResponse

class ShiftsListCallback internal constructor(
    private val repository: UserRepository,
    private val body: ShiftsListBody
) : Callback<ShiftsListResponse> {

    override fun onResponse(call: Call<ShiftsListResponse>, response: Response<ShiftsListResponse>) {
        var resp = response.body()
        // Any status but 200 counts as an error. A 403 carrying a message and timestamp becomes a
        // response with false, those two values and code 403.
        if (response.code() != 200) {
            val jsonError = repository.makeErrorResponse(response)
            resp = ShiftsListResponse(
                false, jsonError.getString("message"),
                jsonError.getLong("timestamp"),
                code = response.code()
            )
            repository.reportError("user/get/shifts",
                response.code(), body.toStringBody(),
                jsonError.getString("message"))
        }
        repository._shiftsListResponse.postValue(resp)
    }

    override fun onFailure(call: Call<ShiftsListResponse>, t: Throwable) {
        // With no HTTP status to report, -1 is passed to reportError and the fixed code 480 is
        // posted instead.
        repository.reportError("user/get/shifts", -1,
            body.toStringBody(),
            t.message.toString())
        val resp = ShiftsListResponse(
            false,
            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
            Date().time, code = 480
        )
        repository._shiftsListResponse.postValue(resp)
    }
}
