package ru.bratanor.life_taxi_driver.domain.ui.chat

/** From `ChatFragment.deleteMessage` — no-op. */
internal object DeleteMessageCancelAction : () -> Unit {
    /**
     * Dismissing the delete dialog leaves the message unchanged.
     */
    override fun invoke() {
        /* nothing */
    }
}
