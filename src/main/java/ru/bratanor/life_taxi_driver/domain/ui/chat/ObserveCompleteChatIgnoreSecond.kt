/*
 * Second no-op callback for complete-chat changes; stateless singleton object.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

/** From `ChatFragment.observeCompleteChatChange` (2) — no-op. */
internal object ObserveCompleteChatIgnoreSecond : () -> Unit {
    override fun invoke() {
        /* nothing */
    }
}
