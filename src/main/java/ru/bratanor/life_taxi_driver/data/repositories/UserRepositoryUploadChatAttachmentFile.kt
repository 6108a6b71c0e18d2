/*
 * Uploads a base64 chat attachment as a signed request and publishes the outcome to
 * _chatUploadAttachmentFileResponse. The body is built from the stored token and the current time,
 * and the JSON form of that body is signed. The call is then enqueued, so the function returns
 * before any result arrives. A success, an HTTP error and a transport failure each end with one
 * postValue. Both kinds of error are also passed to reportError under user/add/chat/file.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ChatUploadAttachmentFileBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatUploadAttachmentFileResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

//Загружает на сервер вложение в чате
internal suspend fun UserRepository.uploadChatAttachmentFileTask(parkId:String, userId:String, chatId:String, fileBase64:String, fileName:String) {
    // getString returns the empty default when no token key is stored, so the request is still
    // built and sent in that case.
    val token = sharedPreferences.getString("token", "")
    val timestamp = Date().time
    val uploadChatAttachmentFileBody = ChatUploadAttachmentFileBody(
        auth_token = token!!,
        cabinet_id = parkId,
        user_id = userId,
        chat_id = chatId,
        file_name = fileName,
        timestamp = timestamp,
        file_base64 = fileBase64
    )
    // toString must give JSON text, because the JSONObject constructor throws on anything else.
    val gson = uploadChatAttachmentFileBody.toString()
    val jsonObject = JSONObject(gson)
    val sign = getSha1(jsonObject, "SIGN_SECRET_PLACEHOLDER")

    network.chatUploadAttachmentFile(uploadChatAttachmentFileBody, sign)
        .enqueue(object : Callback<ChatUploadAttachmentFileResponse> {
            override fun onResponse(call: Call<ChatUploadAttachmentFileResponse>, response: Response<ChatUploadAttachmentFileResponse>) {
                var pr = response.body()
                // Any code other than 200, such as 201 or 404, replaces the body with a failure
                // object. It copies message and timestamp from the error JSON and keeps the real
                // HTTP code.
                if (response.code() != 200) {
                    val errorObject: JSONObject = makeErrorResponse(response)
                    pr = ChatUploadAttachmentFileResponse(
                        success = false,
                        message = errorObject.getString("message"),
                        timestamp = errorObject.getLong("timestamp"),
                        code = response.code())

                    reportError("user/add/chat/file", response.code(), uploadChatAttachmentFileBody.toStringBody(), errorObject.getString("message"))
                }

                _chatUploadAttachmentFileResponse.postValue(pr)
            }

            // A transport failure posts a failure object stamped with the local time and code 480,
            // while reportError receives -1 as the code.
            override fun onFailure(call: Call<ChatUploadAttachmentFileResponse>, t: Throwable) {
                reportError("user/add/chat/file", -1, uploadChatAttachmentFileBody.toStringBody(), t.message.toString())

                _chatUploadAttachmentFileResponse.postValue(
                    ChatUploadAttachmentFileResponse(
                        success = false,
                        message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                        timestamp = Date().time,
                        code = 480)
                )
            }
        })
}
