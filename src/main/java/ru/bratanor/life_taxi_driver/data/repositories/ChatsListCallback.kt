/*
 * Publishes the chats-list reply on _chatsListResponse. A 200 body is posted as is. A non-200
 * status or a failed call first goes to reportError with the endpoint path and request body text,
 * then becomes a ChatsListResponse whose first argument is false.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListResponse

class ChatsListCallback(private val repository: UserRepository, private val body: ChatsListBody):
    Callback<ChatsListResponse> {
    override fun onResponse(
        call: Call<ChatsListResponse>,
        response: Response<ChatsListResponse>
    ) {
        // A 200 reply with an unreadable or empty body leaves this null, and null is what gets
        // posted.
        var result = response.body()
        if (response.code() != 200) {
            val errorObj = repository.makeErrorResponse(response)
            result = ChatsListResponse(false, errorObj.getString("message"), errorObj.getLong("timestamp"), code = response.code())
            repository.reportError("user/get/chats", response.code(), body.toStringBody(), errorObj.getString("message"))
        }
        repository._chatsListResponse.postValue(result)
    }

    override fun onFailure(call: Call<ChatsListResponse>, t: Throwable) {
        repository.reportError("user/get/chats", -1, body.toStringBody(), t.message.toString())
        repository._chatsListResponse.postValue(ChatsListResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480))
    }
}
