/*
 * Loads statistics for one shift, picked by shiftId along with the park and user ids. execute
 * signs and enqueues the call. The callback turns every outcome into a ShiftDetailResponse on
 * repository._shiftDetailResponse. Non-200 replies and transport failures also go to reportError
 * under user/shift/stats.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftDetailBody
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftDetailResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

class ShiftDetailRequest(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val shiftId: String,
) {
    fun execute(){
        val token = repository.sharedPreferences.getString("token", "")!!
        val body = ShiftDetailBody(token, parkId, userId, shiftId, timestamp = Date().time)
        // Request is signed with a SHA-1 over the JSON body and the API secret
        val signature = getSha1(JSONObject(body.toString()), "YOUR_API_SECRET")
        val call = repository.network.getShiftDetail(body, signature)

        call.enqueue(object : Callback<ShiftDetailResponse> {
            override fun onResponse(call: Call<ShiftDetailResponse>, response: Response<ShiftDetailResponse>) {
                // Non-200 replies are rebuilt from the error payload's message and timestamp
                // fields. Because code is passed by name, constructor parameters that are not
                // given keep their defaults.
                val data = if (response.code() == 200){
                    response.body()
                } else {
                    val error = repository.makeErrorResponse(response)
                    val errorResponse = ShiftDetailResponse(false, error.getString("message"),
                        error.getLong("timestamp"), code = response.code())
                    repository.reportError("user/shift/stats", response.code(), body.toStringBody(), error.getString("message"))
                    errorResponse
                }
                repository._shiftDetailResponse.postValue(data)
            }

            // For example, a timeout lands here. reportError gets -1 and the throwable's message,
            // and observers get a failure with code 480 stamped with the device's current time.
            override fun onFailure(call: Call<ShiftDetailResponse>, t: Throwable) {
                repository.reportError("user/shift/stats", -1, body.toStringBody(), t.message.toString())
                val response = ShiftDetailResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480)
                repository._shiftDetailResponse.postValue(response)
            }
        })
    }
}
