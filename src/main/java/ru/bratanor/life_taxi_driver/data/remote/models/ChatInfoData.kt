/*
 * Holds the chat details returned for a chat-info request; every text field is optional and
 * defaults to null, and status defaults to 0.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * message_count has no default, so the generated adapter rejects a payload that lacks it.
 */
@JsonClass(generateAdapter = true)
data class ChatInfoData(
    val title: String? = null,
    val creator_user_name: String? = null,
    val creator_user_photo: String? = null,
    val target_user_name: String? = null,
    val target_user_photo: String? = null,
    val responsible_user_name: String? = null,
    val responsible_user_photo:String? = null,
    val dateTime: String? = null,
    val message_dateTime: String? = null, // Дата и время последнего сообщения
    val status: Int=0, // Статус чата
    val message_count: Int  // Кол-во сообщений в чате
)
