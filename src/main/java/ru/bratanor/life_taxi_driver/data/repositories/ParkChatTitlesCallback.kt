/*
 * Maps a chat-titles call outcome to one ParkChatTitlesResponse posted to _parkChatTitlesResponse,
 * reporting errors under user/get/chat/titles with the request body, the same way as the other
 * callbacks here.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesBody
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse

class ParkChatTitlesCallback(private val repository: UserRepository, private val body: ParkChatTitlesBody):
    Callback<ParkChatTitlesResponse> {

    override fun onResponse(
        call: Call<ParkChatTitlesResponse>,
        response: Response<ParkChatTitlesResponse>
    ) {
        var result = response.body()
        // For any non-200 code the error JSON supplies message and timestamp, and the HTTP code is
        // kept as the last field; a 401, for example, posts a response with false, the server
        // message and 401.
        if(response.code()!=200) {
            val jsonObject = repository.makeErrorResponse(response)
            result = ParkChatTitlesResponse(false, jsonObject.getString("message"), jsonObject.getLong("timestamp"), response.code())
            repository.reportError("user/get/chat/titles", response.code(), body.toStringBody(), jsonObject.getString("message"))
        }
        repository._parkChatTitlesResponse.postValue(result)
    }

    override fun onFailure(call: Call<ParkChatTitlesResponse>, t: Throwable) {

        // The failure's message may be null, and toString then reports the text "null", always
        // with code -1.
        repository.reportError("user/get/chat/titles", -1, body.toStringBody(), t.message.toString())

        repository._parkChatTitlesResponse.postValue(
            ParkChatTitlesResponse(
                false,
                "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                Date().time,
                480
            )
        )
    }

}
