/*
 * Turns the result of a chat-creation request into a ChatCreateResponse and posts it to the
 * repository's _chatCreateResponse LiveData, so observers get one value per finished call. This
 * holds whether the call succeeded, returned an error status or failed in transport. Error
 * statuses and transport failures are also passed to repository.reportError along with the request
 * body held since construction.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse

class CreateChatCallback(
    private val repository: UserRepository,
    private val body: ChatCreateBody
) : Callback<ChatCreateResponse> {
    override fun onResponse(
        call: Call<ChatCreateResponse>,
        response: Response<ChatCreateResponse>
    ) {
        var result = response.body()

        // Only HTTP 200 passes the server body through; all other statuses are rebuilt from the
        // error JSON with success = false.
        if(response.code() != 200) {
            // makeErrorResponse parses the error body, which must contain message and timestamp,
            // or the getters below throw.
            val errorJson = repository.makeErrorResponse(response)
            result = ChatCreateResponse(
                success = false,
                message = errorJson.getString("message"),
                code = response.code(),
                timestamp = errorJson.getLong("timestamp")
            )

            repository.reportError("user/create/chat", response.code(), body.toStringBody(), errorJson.getString("message"))
        }

        // On a 200 with an empty body, result stays null and null is posted.
        repository._chatCreateResponse.postValue(
            result
        )
    }

    override fun onFailure(call: Call<ChatCreateResponse>, t: Throwable) {
        // Transport failures report -1 in place of an HTTP status, and the posted response carries
        // the local time and code 480.
        repository.reportError("user/create/chat", -1, body.toStringBody(), t.message.toString())

        repository._chatCreateResponse.postValue(
            ChatCreateResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                code = 480,
                timestamp = Date().time
            )
        )
    }

}
