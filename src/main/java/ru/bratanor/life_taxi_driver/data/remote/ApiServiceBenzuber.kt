/*
 * Lazily binds the fuel endpoints to the Benzuber Retrofit instance on first use.
 */
package ru.bratanor.life_taxi_driver.data.remote

object ApiServiceBenzuber {
    val retrofitApi: ApiInterfaceFuels by lazy {
        retrofitBenzuber.create(ApiInterfaceFuels::class.java)
    }
}
