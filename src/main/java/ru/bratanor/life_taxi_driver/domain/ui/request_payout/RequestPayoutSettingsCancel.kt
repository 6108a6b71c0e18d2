/*
 * Singleton no-argument callback whose invoke body is empty.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

object RequestPayoutSettingsCancel: () -> Unit {

    override fun invoke() {

    }

}
