/*
 * Singleton no-argument callback that performs no action when invoked.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

object RequestPayoutCreateChatOk: () -> Unit {

    override fun invoke() {

    }

}
