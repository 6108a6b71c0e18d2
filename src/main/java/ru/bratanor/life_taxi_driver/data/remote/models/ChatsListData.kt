/*
 * Payload of a chat list reply, holding a count and the chat items.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatsListData(
    val count: Int,
    val list: List<ChatsListItem>
)
