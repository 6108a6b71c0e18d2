/*
 * Signs a news-list body holding the saved token, park and user ids and current time, then
 * enqueues it; NewsListCallback receives the same body for its error reports.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.NewsListBody
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class NewsListRequest(private val repository: UserRepository, private val parkId:String, private val userId:String) {

    fun send() {
        val token = repository.sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = NewsListBody(token, parkId, userId, timestamp = time)
        val bodyString = body.toString()
        // signature of the request body, sent alongside it
        val sha1 = getSha1(JSONObject(bodyString), "YOUR_SIGNING_KEY")
        repository.network.getNewsList(body, sha1).enqueue(NewsListCallback(repository, body))
    }
}
