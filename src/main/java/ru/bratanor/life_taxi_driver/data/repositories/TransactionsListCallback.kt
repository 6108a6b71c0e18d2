/*
 * Maps the transactions-list reply or failure to a TransactionsListResponse posted on
 * _transactionsListResponse. Error cases are also reported under the user/get/transactions path
 * with the serialized request body.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListResponse

class TransactionsListCallback internal constructor(
    private val repository: UserRepository,
    private val body: TransactionsListBody
) : Callback<TransactionsListResponse> {

    override fun onResponse(call: Call<TransactionsListResponse>, response: Response<TransactionsListResponse>) {
        // On 200 the parsed body is posted as is, and Retrofit leaves it null when the reply has
        // no body.
        var resp = response.body()
        // Other codes, such as 500, replace it with a failure that carries the server's message,
        // its timestamp and that code.
        if (response.code() != 200) {
            val jsonError = repository.makeErrorResponse(response)
            resp = TransactionsListResponse(
                false, jsonError.getString("message"),
                jsonError.getLong("timestamp"),
                response.code()
            )
            repository.reportError("user/get/transactions",
                response.code(), body.toStringBody(),
                jsonError.getString("message"))
        }
        repository._transactionsListResponse.postValue(resp)
    }

    override fun onFailure(call: Call<TransactionsListResponse>, t: Throwable) {
        // -1 stands for no HTTP status, and a null throwable message is reported as the text null.
        repository.reportError("user/get/transactions", -1,
            body.toStringBody(),
            t.message.toString())
        val resp = TransactionsListResponse(
            false,
            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
            Date().time, 480
        )
        repository._transactionsListResponse.postValue(resp)
    }
}
