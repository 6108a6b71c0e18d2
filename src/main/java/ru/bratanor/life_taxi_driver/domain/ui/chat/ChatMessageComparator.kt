/*
 * Orders chat message list items by deferring to their own compareTo, as one shared Comparator
 * instance.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import java.util.Comparator

import ru.bratanor.life_taxi_driver.domain.models.ChatMessagesListItem

internal object ChatMessageComparator : Comparator<ChatMessagesListItem> {
    override fun compare(o1: ChatMessagesListItem, o2: ChatMessagesListItem): Int {
        return o1.compareTo(o2)
    }
}
