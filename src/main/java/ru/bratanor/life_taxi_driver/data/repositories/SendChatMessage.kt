/*
 * Sends a chat message to the server as a signed request and posts the outcome to
 * _chatSendMessageResponse. The text is escaped, then packed with the stored token, ids,
 * attachments, optional delayed time and the current time. getSha1 is applied to that body as JSON
 * before the call is enqueued. Replies other than 200 and transport failures are turned into
 * failed ChatSendMessageResponse values and passed to reportError.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChatSendMessageBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatSendMessageResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * delayedDateTime may be null and is passed into the body unchanged.
 */
suspend fun UserRepository.sendChatMessageTask(text: String,
                                           parkId: String,
                                           userId: String,
                                           chatId: String,
                                           attachments: String,
                                           delayedDateTime: String?) {
    // escape double quotes as HTML entities
    val escapedText = text.replace("\"", "&quot;")
    val token = sharedPreferences.getString("token", "")!!

    val time = Date().time

    // The escaped text goes into the body, so getSha1 and the server both see it. For example, say
    // "hi" is sent as say &quot;hi&quot;.
    val body = ChatSendMessageBody(token, parkId, userId, chatId, escapedText, delayedDateTime, attachments, timestamp = time)

    val bodyString = body.toString()

    val sha1 = getSha1(JSONObject(bodyString), "SIGNING_SECRET_PLACEHOLDER")

    network.chatSendMessage(body, sha1).enqueue(object : Callback<ChatSendMessageResponse> {
        override fun onResponse(call: Call<ChatSendMessageResponse>, response: Response<ChatSendMessageResponse>) {
            var r = response.body()
            // A non-200 reply is replaced by a failed response carrying the error body's message
            // and timestamp plus the HTTP code, then reported under "user/add/chat/message".
            if (response.code() != 200) {
                val error = makeErrorResponse(response)
                r = ChatSendMessageResponse(false, message = error.getString("message"), timestamp = error.getLong("timestamp"), code = response.code())
                reportError("user/add/chat/message", response.code(), body.toStringBody(), error.getString("message"))
            }
            _chatSendMessageResponse.postValue(r)
        }

        // A transport failure is reported with code -1, and a local response with code 480 and the
        // current time is posted.
        override fun onFailure(call: Call<ChatSendMessageResponse>, t: Throwable) {
            reportError("user/add/chat/message", -1, body.toStringBody(), t.message.toString())
            _chatSendMessageResponse.postValue(ChatSendMessageResponse(false, message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", timestamp = Date().time, code = 480))
        }
    })
}
