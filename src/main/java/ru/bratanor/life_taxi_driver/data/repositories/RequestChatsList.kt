/*
 * Requests the chat list for a park and user, narrowed by the given ChatsListFilter, signing the
 * body and leaving the reply to ChatsListCallback.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListFilter
import ru.bratanor.life_taxi_driver.utils.getSha1

internal suspend fun UserRepository.getChatsListTask(parkId: String, userId: String, filter: ChatsListFilter){
    // The !! throws only if getString yields null despite the default being supplied.
    val token = sharedPreferences.getString("token", "")!!
    // The signature, the request and later error reports all use this one body object, so they
    // share a single timestamp.
    val body = ChatsListBody(token, parkId, userId, filter, timestamp = Date().time)
    // request signature computed over the JSON body
    val signature = getSha1(JSONObject(body.toString()), "SIGNING_SECRET_PLACEHOLDER")
    network.getChatsList(body, signature).enqueue(ChatsListCallback(this, body))
}
