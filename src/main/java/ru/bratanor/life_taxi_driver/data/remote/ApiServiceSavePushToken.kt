/*
 * Lazily creates the main API through the separate push-token Retrofit instance.
 */
package ru.bratanor.life_taxi_driver.data.remote

object ApiServiceSavePushToken {
    val retrofitApi: ApiInterface by lazy {
        retrofitSavePushToken.create(ApiInterface::class.java)
    }
}
