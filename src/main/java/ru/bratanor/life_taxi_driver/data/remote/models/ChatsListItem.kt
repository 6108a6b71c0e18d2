/*
 * One chat entry in a list reply; only chat_id, date and status are required, and the names and
 * unread count may be null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

data class ChatsListItem(
    val chat_id: String,
    val title: String? = null,
    val creator_name: String? = null,
    val target_name: String? = null,
    val responsible_name: String? = null,
    val date: String,
    val last_message_dateTime: String? = null,
    val status: Int,
    val unread_messages: Int? = null
)
