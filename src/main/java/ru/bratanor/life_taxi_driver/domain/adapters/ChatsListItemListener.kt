package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListItem

class ChatsListItemListener(private val listener: (chat: ChatsListItem) -> Unit) {
    /**
     * Calls the wrapped lambda with the tapped chat.
     */
    fun onClick(chat: ChatsListItem) = listener(chat)
}
