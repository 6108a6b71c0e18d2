package ru.bratanor.life_taxi_driver.domain.ui.chat

/** From `ChatFragment.deleteMessage` — no-op. */
internal object DeleteMessageConfirmAction : () -> Unit {
    /**
     * Confirming deletes nothing; the message list stays as it is.
     */
    override fun invoke() {
        /* nothing */
    }
}
