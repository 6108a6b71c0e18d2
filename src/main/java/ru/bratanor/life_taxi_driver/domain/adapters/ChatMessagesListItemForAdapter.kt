/*
 * Wraps each chat message in a row kind for the list: a date header, an outgoing or incoming
 * message, and a last-message variant of each. The base item property exposes the wrapped message
 * whatever the kind, and the diff callback uses these subclasses to match rows.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.ChatMessagesListItem

sealed class ChatMessagesListItemForAdapter(val item: ChatMessagesListItem) {

    data class DateTime(
        val dateTime: String,
        val message: ChatMessagesListItem
    ) : ChatMessagesListItemForAdapter(message)

    data class OutLastMessage(val message: ChatMessagesListItem) : ChatMessagesListItemForAdapter(message)

    data class OutMessage(
        val message: ChatMessagesListItem
    ) : ChatMessagesListItemForAdapter(message)

    data class InLastMessage(
        val message: ChatMessagesListItem
    ) : ChatMessagesListItemForAdapter(message)

    data class InMessage(
        val message: ChatMessagesListItem
    ) : ChatMessagesListItemForAdapter(message)

}
