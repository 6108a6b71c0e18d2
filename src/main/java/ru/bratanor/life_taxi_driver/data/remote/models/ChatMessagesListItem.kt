/*
 * One chat message decoded by Moshi: sender, text, times, status codes and optional attachments.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Defaulted fields may be missing from the JSON; the generated adapter then keeps their defaults.
 */
@JsonClass(generateAdapter = true)
data class ChatMessagesListItem(
    val message_id: String,
    val chat_id: String,
    val user_name: String,
    val user_photo: String,
    val text: String? = null,
    val text_without_html: String? = null,
    val user_id: String = "",
    val dateTime: String,
    val editing_dateTime: String? = null,
    val read_status: Int,
    val direction: String,
    val status: Int,
    val files: List<ChatMessagesListFilesItem>? = null,
)
