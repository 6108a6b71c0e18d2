/*
 * Turns a news-list call outcome into one NewsListResponse posted to _newsListResponse, reporting
 * non-200 statuses and transport failures under park/get/news/list with the body that was sent.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.NewsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.NewsListResponse

class NewsListCallback(private val repository: UserRepository, private val body: NewsListBody):
    Callback<NewsListResponse> {

    override fun onResponse(
        call: Call<NewsListResponse>,
        response: Response<NewsListResponse>
    ) {
        var result = response.body()
        // Only 200 keeps the parsed body, which may be null; any other code, 201 included, becomes
        // a failed response built from the error JSON, whose message and timestamp keys must exist
        // or the org.json getters throw.
        if(response.code()!=200) {
            val jsonObject = repository.makeErrorResponse(response)
            result = NewsListResponse(false, jsonObject.getString("message"), jsonObject.getLong("timestamp"), response.code())
            repository.reportError("park/get/news/list", response.code(), body.toStringBody(), jsonObject.getString("message"))
        }
        repository._newsListResponse.postValue(result)
    }

    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {

        // No HTTP status exists here, so -1 is reported and a fixed message with status 480 and
        // the device's current time is posted.
        repository.reportError("park/get/news/list", -1, body.toStringBody(), t.message.toString())

        repository._newsListResponse.postValue(
            NewsListResponse(
                false,
                "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                Date().time,
                480
            )
        )
    }

}
