/*
 * Turns the outcome of a station-structure request into a NetworkResponse and posts it to the
 * repository's _stationStructure LiveData, so observers get one kind of object for success, an
 * error status or a transport failure.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.ColumnInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse

class AzsStructureBzCallback( private val outer: AzsStructureBzLambda) : Callback<List<ColumnInfoBenzuber>> {
    override fun onResponse(call: Call<List<ColumnInfoBenzuber>>, response: Response<List<ColumnInfoBenzuber>>) {
        val networkResponse = NetworkResponse<List<ColumnInfoBenzuber>>()
        networkResponse.response = response.body()
        networkResponse.code = response.code()
        // Only status 200 skips reading the error body; any other code, including other 2xx codes,
        // tries to store the error text.
        if (response.code() != 200) networkResponse.errorMessage = response.errorBody()?.string()
        outer.repository._stationStructure.postValue(networkResponse)
    }

    override fun onFailure(call: Call<List<ColumnInfoBenzuber>>, t: Throwable) {
        // No HTTP status exists on a transport failure, so code 480 with a fixed message marks it
        // instead.
        outer.repository._stationStructure.postValue(NetworkResponse(480, null, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!"))
    }
}
