/*
 * Second no-op chat info callback; a singleton with no state.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

/** From `ChatFragment.observeChatInfoChange` (2) — no-op. */
internal object ObserveChatInfoIgnoreSecond : () -> Unit {
    override fun invoke() {
        /* nothing */
    }
}
