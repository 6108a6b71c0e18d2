/*
 * Holds a mutable result: code defaults to 200, and response and errorMessage default to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models_fuels

data class NetworkResponse<T>(
    var code: Int = 200,
    var response: T? = null,
    var errorMessage: String? = null
)
