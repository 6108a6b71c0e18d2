/*
 * First no-op callback for message list changes; stateless singleton object.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

/** From `ChatFragment.observeChatMessagesListChange` (1) — no-op. */
internal object ObserveChatMessagesIgnoreFirst : () -> Unit {
    override fun invoke() {
        /* nothing */
    }
}
