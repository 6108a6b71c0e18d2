/*
 * Publishes the outcome of the news-record request on _newsDetailResponse. onResponse uses the
 * body only on status 200. For any other status it reads message and timestamp from
 * makeErrorResponse's JSON, builds a failed NewsDetailResponse carrying the real status, and
 * reports it. onFailure reports -1 and posts a failure timestamped now with code 480.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.NewsDetailResponse
import ru.bratanor.life_taxi_driver.data.remote.models.NewsFullBody

class NewsDetailCallback(private val repository: UserRepository, private val body: NewsFullBody):
    Callback<NewsDetailResponse> {
    override fun onResponse(
        call: Call<NewsDetailResponse>,
        response: Response<NewsDetailResponse>
    ) {
        var result = response.body()
        if (response.code() != 200) {
            val errorObj = repository.makeErrorResponse(response)
            // Here the status code is passed positionally as the fourth argument.
            result = NewsDetailResponse(false, errorObj.getString("message"), errorObj.getLong("timestamp"), response.code())
            repository.reportError("park/get/news/record", response.code(), body.toStringBody(), errorObj.getString("message"))
        }
        repository._newsDetailResponse.postValue(result)
    }

    override fun onFailure(call: Call<NewsDetailResponse>, t: Throwable) {
        repository.reportError("park/get/news/record", -1, body.toStringBody(), t.message.toString())
        repository._newsDetailResponse.postValue(NewsDetailResponse(false, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", Date().time, 480))
    }
}
