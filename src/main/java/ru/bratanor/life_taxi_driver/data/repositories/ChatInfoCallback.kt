/*
 * Turns the outcome of the chat-info request into one ChatInfoResponse posted to the repository's
 * _chatInfoResponse. A 200 reply passes its parsed body through. Any other status is rebuilt from
 * the error JSON and reported. A transport failure is reported and replaced by a fixed offline
 * response.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChatInfoBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatInfoResponse

class ChatInfoCallback(private val repository: UserRepository, private val body: ChatInfoBody):
    Callback<ChatInfoResponse> {
    override fun onResponse(
        call: Call<ChatInfoResponse>,
        response: Response<ChatInfoResponse>
    ) {
        // The body is kept only for status 200, and it may be null if nothing could be parsed.
        var result = response.body()
        // Any other status, including other 2xx codes, discards the body and is reported under the
        // endpoint path.
        if (response.code() != 200) {
            val errorObj = repository.makeErrorResponse(response)
            result = ChatInfoResponse(false, errorObj.getString("message"), timestamp = errorObj.getLong("timestamp"), code = response.code())
            repository.reportError("user/get/chat/data", response.code(), body.toStringBody(), errorObj.getString("message"))
        }
        repository._chatInfoResponse.postValue(result)
    }

    override fun onFailure(call: Call<ChatInfoResponse>, t: Throwable) {
        repository.reportError("user/get/chat/data", -1, body.toStringBody(), t.message.toString())
        repository._chatInfoResponse.postValue(ChatInfoResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", timestamp = Date().time, code = 480))
    }
}
