/*
 * Moshi-decoded chat payload: its list of messages and a closeable flag.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessagesListData(
    val closeable: Boolean,
    val messages: List<ChatMessagesListItem>,
)
