/*
 * Singleton no-argument callback; calling it has no effect whatsoever.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

object RequestPayoutChangePayoutRequisitesOk: () -> Unit {

    override fun invoke() {

    }

}
