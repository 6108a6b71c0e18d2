/*
 * Describes the HTTP calls to two fuel-station services as a Retrofit interface: station lists, a
 * station's columns, orders, balance, column pings and prices. Each method sends the key as the
 * apikey query parameter and returns an unstarted Call, so the caller picks execute or enqueue.
 * Typed results are decoded by the bound instance's Moshi converter, while ResponseBody results
 * come back raw for the caller to read and close.
 */
package ru.bratanor.life_taxi_driver.data.remote

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.ColumnInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.StationInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.StationInfoFuelUp

/**
 * Both ApiServiceBenzuber and ApiServiceFuelUp create this same interface, and its relative paths
 * resolve against each one's base URL, so a Bz or FuelUp method reaches its service only through
 * the matching singleton; both pings share the ping path.
 */
interface ApiInterfaceFuels {

    // список АЗС Бензубер
    @GET("stations")
    fun fetchAzsStationsBenzuber(
        @Query("apikey") apikey: String
    ): Call<List<StationInfoBenzuber>>

    // структура АЗС Бензубер
    @GET("stations/{StationId}/columns")
    fun fetchAzsStructureBenzuber(
        @Path("StationId") stationId: String,
        @Query("apikey") apikey: String
    ): Call<List<ColumnInfoBenzuber>>

    // создать заказ Бензубер
    @POST("order")
    fun createOrderBenzuber(
        @Body body: CreateOrderBodyBenzuber,
        @Query("apikey") apikey: String
    ): Call<ResponseBody>

    // проверить баланс Бензубер
    @GET("balance")
    fun fetchBalanceBenzuber(
        @Query("apikey") apikey: String
    ): Call<ResponseBody>

    // проверить связь с колонкой Бензубер
    @GET("ping")
    fun pingColumnBz(
        @Query("stationId") stationId: String,
        @Query("columnId") columnId: String,
        @Query("apikey") apikey: String
    ): Call<ResponseBody>

    // получаем список АЗС FuelUp
    @GET("station")
    fun fetchAzsStationsFuelUp(
        @Query("apikey") apikey: String
    ): Call<List<StationInfoFuelUp>>

    // получаем цены для выбранной АЗС FuelUp
    @GET("price")
    fun fetchAzsFuelPriceFuelUp(
        @Query("station_id") stationId: String,
        @Query("apikey") apikey: String
    ): Call<List<FuelPriceFuelUp>>

    // проверить связь с колонкой
    @GET("ping")
    fun pingColumnFuelUp(
        @Query("stationId") stationId: String,
        @Query("columnId") columnId: String,
        @Query("apikey") apikey: String
    ): Call<ResponseBody>

}
