/*
 * Checks whether a pump column at a station answers, and posts a NetworkResponse<Int> to
 * _pingStatusCode once the call completes. It uses the Benzuber API when serviceType is exactly
 * "benzuber" and the FuelUp API for any other value, so a misspelled value silently goes to
 * FuelUp.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse

suspend fun FuelsRepository.pingColumnBlock(serviceType: String, stationId: String, columnId: String, apiKey: String){
    withContext(Dispatchers.IO) {
        val call = when (serviceType) {
            "benzuber" -> {
                networkBenzuber.pingColumnBz(stationId, columnId, apiKey)
            }
            else -> {
                networkFuelUp.pingColumnFuelUp(stationId, columnId, apiKey)
            }
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val pingResponse = NetworkResponse<Int>()
                // The HTTP status fills both response and code. For non-200 replies the raw error
                // body text is added as well, and reading it consumes that body.
                pingResponse.response = response.code()
                pingResponse.code = response.code()
                if (response.code() != 200){
                    pingResponse.errorMessage = response.errorBody()?.string()
                }
                _pingStatusCode.postValue(pingResponse)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // When no HTTP reply arrives, code 480 is posted with the exception's message as
                // the error text, and response is left unset.
                val response = NetworkResponse<Int>(
                    code = 480,
                    errorMessage = t.message
                )
                _pingStatusCode.postValue(response)
            }
        })
    }
}
