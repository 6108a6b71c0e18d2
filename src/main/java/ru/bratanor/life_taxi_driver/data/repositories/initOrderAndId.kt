/*
 * Starts a fuel order in two stages. It first registers the order with the backend reached through
 * network, and only when that returns 200 with an id does it send the same order to Benzuber
 * through networkBenzuber. Two objects are built up front from the same arguments: the signed
 * InitOrderAndIdBody for the backend, and a CreateOrderBodyBenzuber whose id is filled in from the
 * backend reply. The outcome is posted to _initOrderResponse, and the function itself returns as
 * soon as the first call is queued.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.InitOrderAndIdBody
import ru.bratanor.life_taxi_driver.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.life_taxi_driver.utils.getSha1

suspend fun FuelsRepository.initOrderAndIdBzBlock(
    cabinetId: String,
    userId: String,
    litre: String,
    columnId: String,
    columnNumber: String,
    sum: String,
    orderType: String,
    fuelPrice: String,
    stationId: String,
    orderVolume: String,
    fuelId: String,
    address: String,
    latitude: String,
    longitude: String,
    name: String,
    fuelName: String,
    apiKey: String
) {
    withContext(Dispatchers.IO) {
        val authToken = sharedPreferences.getString("token", "")!!

        // The pattern ends in Z, which gives the default time zone's offset without a colon, such
        // as +0300. The createTime step below relies on the last two characters of the formatted
        // string being the offset minutes.
        val parser: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val dateCreate = parser.format(Date())

        // The station name goes to station_name, and the fuel name to fuel_name.
        val body = InitOrderAndIdBody(
            auth_token = authToken,
            cabinet_id = cabinetId,
            user_id = userId,
            litre = litre,
            column_id = columnId,
            column_number = columnNumber,
            sum = sum,
            order_type = orderType,
            price_fuel = fuelPrice,
            station_id = stationId,
            order_volume = orderVolume,
            fuel_id = fuelId,
            address = address.replace("/", "&sol;"),
            latitude = latitude,
            longitude = longitude,
            station_name = name,
            fuel_name = fuelName,
            timestamp = Date().time
        )
        // The timezone offset gets a colon, e.g. +0300 becomes +03:00
        val order = CreateOrderBodyBenzuber(
            apiKey = apiKey,
            status = "OrderCreated",
            amount = litre,
            columnNumber = columnId,
            summaryPrice = sum,
            fuelType = orderType,
            createTime = dateCreate.substring(0, dateCreate.length-2) + ":" + dateCreate.substring(dateCreate.length-2),
            fuelPrice = fuelPrice,
            fuelStationId = stationId,
            accountId = stationId,
            volumeLimitation = orderVolume,
            localOrderId = "",
            orderType = fuelId
        )
        // The body's string form is parsed into a JSONObject and hashed by getSha1 with a key, and
        // that hash is sent along with the body. JSONObject throws if the string is not valid
        // JSON. Inside the body, each slash in the address has been replaced by the HTML entity
        // &sol;.
        network.initFuelsOrderAndId(body, getSha1(JSONObject(body.toString()), "SHA1_SECRET_PLACEHOLDER"))
            .enqueue(object : Callback<InitOrderAndIdResponse> {
                override fun onResponse(
                    call: Call<InitOrderAndIdResponse>,
                    response: Response<InitOrderAndIdResponse>
                ) {
                    var responseBody = response.body()
                    // The id comes from the data field of a successful body. If that field is
                    // absent, order.id keeps whatever value it was constructed with, and the check
                    // below requires that value to be non-null.
                    response.body()?.data?.let { order.id = it }
                    // Once the CRM has registered the order under its id, the order goes to
                    // Benzuber (the same POST order its cancel later goes through).
                    if (response.code() == 200 && order.id != null) {
                        networkBenzuber.createOrderBenzuber(order, apiKey).enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                        })
                    }
                    // The order is attached before the status check. A 200 reply therefore posts a
                    // body that carries it, while a non-200 reply replaces the body below with one
                    // built without the order.
                    responseBody?.order = order

                    // Error replies take the message and timestamp from the error payload and keep
                    // the HTTP status as the code.
                    if (response.code() != 200) {
                        val responseErrorString = makeErrorResponse(response)
                        val message = responseErrorString.getString("message")
                        val timestamp = responseErrorString.getLong("timestamp")
                        responseBody = InitOrderAndIdResponse(
                            false,
                            message,
                            timestamp,
                            response.code()
                        )
                    }
                    _initOrderResponse.postValue(responseBody)
                }

                // A transport failure posts success false, a fixed message, the current time and
                // code 480. No Benzuber order is sent in that case.
                override fun onFailure(call: Call<InitOrderAndIdResponse>, t: Throwable) {
                    _initOrderResponse.postValue(
                        InitOrderAndIdResponse(
                            false,
                            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                            Date().time,
                            480
                        )
                    )
                }
            })
    }
}
