/*
 * Singleton item callback for the chat message list that ignores its argument; one shared instance
 * serves every call.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import ru.bratanor.life_taxi_driver.domain.adapters.ChatMessagesListItemForAdapter

/** From `ChatFragment.initChatRecycler` — no-op. */
internal object InitChatRecyclerIgnoreItem : (ChatMessagesListItemForAdapter) -> Unit {
    override fun invoke(item: ChatMessagesListItemForAdapter) {
        /* nothing */
    }
}
