/*
 * Public zero-argument callback that does nothing and returns Unit when invoked.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

object SetListeners5NoOp1 : Function0<Unit> {
    override fun invoke() = Unit
}
