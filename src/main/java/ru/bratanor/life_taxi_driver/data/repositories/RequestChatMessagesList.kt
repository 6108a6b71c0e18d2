/*
 * Sends the chat-messages request, with the body made from the stored token, the ids and the
 * current time. The body's JSON is signed, and enqueue hands the call to Retrofit without waiting,
 * so results only appear through ChatMessagesListCallback.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.ChatMessagesListBody
import ru.bratanor.life_taxi_driver.utils.getSha1

internal suspend fun UserRepository.getChatMessagesListTask(parkId: String, userId: String, chatId: String){
    val token = sharedPreferences.getString("token", "")!!
    val body = ChatMessagesListBody(token, parkId, userId, chatId, timestamp = Date().time)
    // request signature computed over the JSON body
    val signature = getSha1(JSONObject(body.toString()), "SIGNING_SECRET_PLACEHOLDER")
    network.getChatMessagesList(body, signature).enqueue(ChatMessagesListCallback(this, body))
}
