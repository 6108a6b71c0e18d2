package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ConfirmReadNewsBody
import ru.bratanor.life_taxi_driver.data.remote.models.ConfirmReadNewsResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * Marks a news item as read for a user in a park by sending a signed request, then hands the
 * outcome to _confirmReadNewsResponse without waiting for it. The body carries the stored token
 * and the current time, and its JSON form is signed with getSha1 before the call is enqueued.
 * Error statuses are rebuilt from the error JSON via makeErrorResponse, and transport failures
 * become a local response with code 480. Both kinds are reported under the
 * park/set/news/record/confirm route name.
 */
suspend fun UserRepository.confirmReadNewsTask(parkId: String, userId: String, newsId: String) {

    val token = sharedPreferences.getString("token", "")!!
    val body = ConfirmReadNewsBody(
        auth_token = token,
        cabinet_id = parkId,
        news_id = newsId,
        user_id = userId,
        timestamp = Date().time
    )
    // Signature of the JSON body, sent along with the request
    val sha1 = getSha1(JSONObject(body.toString()), "SIGNING_KEY_PLACEHOLDER")

    val callback = object : Callback<ConfirmReadNewsResponse> {
        override fun onResponse(
            call: Call<ConfirmReadNewsResponse>,
            response: Response<ConfirmReadNewsResponse>
        ) {
            var result = response.body()

            if(response.code() != 200) {
                val errorJson = makeErrorResponse(response)
                result = ConfirmReadNewsResponse(
                    success = false,
                    message = errorJson.getString("message"),
                    timestamp = errorJson.getLong("timestamp"),
                    code = response.code()
                )
                reportError(
                    "park/set/news/record/confirm",
                    response.code(),
                    body.toStringBody(),
                    errorJson.getString("message")
                )
            }

            _confirmReadNewsResponse.postValue(
                result
            )
        }

        override fun onFailure(call: Call<ConfirmReadNewsResponse>, t: Throwable) {

            // The route name, -1 and the throwable's message describe the failure; a null message
            // becomes the text null.
            reportError("park/set/news/record/confirm", -1, body.toStringBody(), t.message.toString())

            _confirmReadNewsResponse.postValue(
                ConfirmReadNewsResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
            )

        }

    }

    network.confirmReadNews(body, sha1).enqueue(callback)

}
