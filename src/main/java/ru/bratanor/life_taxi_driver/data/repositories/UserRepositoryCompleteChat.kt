package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChatCompleteBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCompleteResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * Sends a signed request that completes a chat, identified by park, user and chat id, and delivers
 * the result asynchronously through _chatCompleteResponse. The function only builds the body,
 * signs it and enqueues the call. The anonymous callback maps every outcome to a
 * ChatCompleteResponse. It rebuilds non-200 replies from the error JSON, replaces transport
 * failures with a local response, and reports both kinds to reportError.
 */
suspend fun UserRepository.completeChatTask(parkId: String, userId: String, chatId: String) {
    // A missing token yields an empty string, which still goes into both the body and the
    // signature.
    val token = sharedPreferences.getString("token", "")!!
    val body = ChatCompleteBody(
        auth_token = token,
        cabinet_id = parkId,
        user_id = userId,
        chat_id = chatId,
        timestamp = Date().time
    )
    // Signature of the JSON body, sent along with the request
    val sha1 = getSha1(JSONObject(body.toString()), "SIGNING_KEY_PLACEHOLDER")

    val callback = object : Callback<ChatCompleteResponse> {
        override fun onResponse(
            call: Call<ChatCompleteResponse>,
            response: Response<ChatCompleteResponse>
        ) {
            // On 200 the server body is posted as is, or null if it was empty.
            var result = response.body()

            if(response.code() != 200) {
                val errorJson = makeErrorResponse(response)
                result = ChatCompleteResponse(
                    success = false,
                    message = errorJson.getString("message"),
                    code = response.code(),
                    timestamp = errorJson.getLong("timestamp")
                )

                reportError("user/complete/chat", response.code(), body.toStringBody(), errorJson.getString("message"))
            }

            _chatCompleteResponse.postValue(
                result
            )
        }

        override fun onFailure(call: Call<ChatCompleteResponse>, t: Throwable) {

            reportError("user/complete/chat", -1, body.toStringBody(), t.message.toString())

            _chatCompleteResponse.postValue(
                ChatCompleteResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    code = 480,
                    timestamp = Date().time
                )
            )

        }

    }
    // The callback must exist before enqueue, since the response can arrive at any time after this
    // call.
    network.chatComplete(body, sha1).enqueue(callback)
}
