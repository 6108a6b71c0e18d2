/*
 * Second no-op callback for message list changes; stateless singleton object.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

/** From `ChatFragment.observeChatMessagesListChange` (2) — no-op. */
internal object ObserveChatMessagesIgnoreSecond : () -> Unit {
    override fun invoke() {
        /* nothing */
    }
}
