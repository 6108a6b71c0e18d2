/*
 * Converts a park-contacts call outcome into one ParkContactsResponse posted to
 * _parkContactsResponse; non-200 statuses and transport failures are also reported under
 * park/get/contacts with the request body.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ParkContactsBody
import ru.bratanor.life_taxi_driver.data.remote.models.ParkContactsResponse

class ParkContactsCallback(private val repository: UserRepository, private val body: ParkContactsBody):
    Callback<ParkContactsResponse> {

    override fun onResponse(
        call: Call<ParkContactsResponse>,
        response: Response<ParkContactsResponse>
    ) {
        // On 200 the body is posted as is, so an empty body reaches observers as null.
        var result = response.body()
        if(response.code()!=200) {
            val jsonObject = repository.makeErrorResponse(response)
            result = ParkContactsResponse(false, jsonObject.getString("message"), jsonObject.getLong("timestamp"), response.code())
            repository.reportError("park/get/contacts", response.code(), body.toStringBody(), jsonObject.getString("message"))
        }
        repository._parkContactsResponse.postValue(result)
    }

    override fun onFailure(call: Call<ParkContactsResponse>, t: Throwable) {

        repository.reportError("park/get/contacts", -1, body.toStringBody(), t.message.toString())

        // The fallback carries the device's current time rather than a server timestamp, and
        // status 480.
        repository._parkContactsResponse.postValue(
            ParkContactsResponse(
                false,
                "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                Date().time,
                480
            )
        )
    }

}
