/*
 * First of two no-op callbacks for chat info changes; holds no state.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

/** From `ChatFragment.observeChatInfoChange` (1) — no-op. */
internal object ObserveChatInfoIgnoreFirst : () -> Unit {
    override fun invoke() {
        /* nothing */
    }
}
