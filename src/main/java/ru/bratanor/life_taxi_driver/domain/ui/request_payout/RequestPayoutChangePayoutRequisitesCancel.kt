/*
 * Singleton no-argument callback whose invocation does nothing at all.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

object RequestPayoutChangePayoutRequisitesCancel: () -> Unit {

    override fun invoke() {

    }

}
