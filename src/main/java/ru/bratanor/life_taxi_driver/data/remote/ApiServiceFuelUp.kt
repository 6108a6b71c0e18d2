/*
 * Lazily binds the fuel endpoints to the FuelUp Retrofit instance on first use.
 */
package ru.bratanor.life_taxi_driver.data.remote

object ApiServiceFuelUp {
    val retrofitApi: ApiInterfaceFuels by lazy {
        retrofitFuelUp.create(ApiInterfaceFuels::class.java)
    }
}
