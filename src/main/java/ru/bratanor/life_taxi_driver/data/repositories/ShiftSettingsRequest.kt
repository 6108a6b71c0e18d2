/*
 * Requests shift settings, reported under user/get/shift/open/settings. The body carries the
 * token, the park id, the user id and the time, and it is signed before the call is enqueued. The
 * callback posts a ShiftSettingsResponse to repository._shiftSettingsResponse in every case and
 * reports errors.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

class ShiftSettingsRequest(private val repository: UserRepository, private val parkId: String, private val userId: String) {

    fun execute(){
        val token = repository.sharedPreferences.getString("token", "")!!
        // This one body object is signed, sent and later passed to toStringBody in the callbacks.
        // Error reports therefore describe the same request that went out.
        val body = ShiftSettingsBody(token, parkId, userId, timestamp = Date().time)
        // Request is signed with a SHA-1 over the JSON body and the API secret
        val signature = getSha1(JSONObject(body.toString()), "YOUR_API_SECRET")
        val call = repository.network.getShiftSettings(body, signature)

        call.enqueue(object : Callback<ShiftSettingsResponse?> {
            override fun onResponse(
                call: Call<ShiftSettingsResponse?>,
                response: Response<ShiftSettingsResponse?>
            ) {
                val data = if (response.code() == 200){
                    response.body()
                } else {
                    val error = repository.makeErrorResponse(response)
                    // message is read twice from the error payload, once for the response and once
                    // for the report, so the field must be present for both reads.
                    val errorResponse = ShiftSettingsResponse(false, error.getString("message"), error.getLong("timestamp"), code = response.code())
                    repository.reportError("user/get/shift/open/settings", response.code(), body.toStringBody(), error.getString("message"))
                    errorResponse
                }
                repository._shiftSettingsResponse.postValue(data)
            }

            override fun onFailure(call: Call<ShiftSettingsResponse?>, t: Throwable) {
                // A transport failure has no status code, hence -1 in the report. A fixed
                // no-connection message with code 480 is posted instead.
                repository.reportError("user/get/shift/open/settings", -1, body.toStringBody(), t.message.toString())
                val response = ShiftSettingsResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480)
                repository._shiftSettingsResponse.postValue(response)
            }
        })
    }
}
