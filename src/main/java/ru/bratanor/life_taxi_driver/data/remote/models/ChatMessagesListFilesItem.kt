/*
 * One file attached to a chat message, as Moshi decodes it.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessagesListFilesItem(
    val file_id: String,
    val file_name: String,
    val file_url: String,
)
