/*
 * Delivers the result of the chat-messages request to _chatMessagesListResponse. A 200 reply posts
 * its body unchanged, and another status posts a failure built from the error JSON's message and
 * timestamp. A network failure posts a fixed message stamped with the current time and code 480.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChatMessagesListBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatMessagesListResponse

class ChatMessagesListCallback(private val repository: UserRepository, private val body: ChatMessagesListBody):
    Callback<ChatMessagesListResponse> {
    override fun onResponse(
        call: Call<ChatMessagesListResponse>,
        response: Response<ChatMessagesListResponse>
    ) {
        var result = response.body()
        if (response.code() != 200) {
            val errorObj = repository.makeErrorResponse(response)
            result = ChatMessagesListResponse(false, errorObj.getString("message"), errorObj.getLong("timestamp"), code = response.code())
            repository.reportError("user/get/chat/messages", response.code(), body.toStringBody(), errorObj.getString("message"))
        }
        repository._chatMessagesListResponse.postValue(result)
    }

    override fun onFailure(call: Call<ChatMessagesListResponse>, t: Throwable) {
        // -1 fills the status slot because onFailure has no HTTP response, and a null exception
        // message is sent as the text "null".
        repository.reportError("user/get/chat/messages", -1, body.toStringBody(), t.message.toString())
        repository._chatMessagesListResponse.postValue(ChatMessagesListResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, code = 480))
    }
}
