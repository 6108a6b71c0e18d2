/*
 * A no-argument callback whose invoke has no statements, so calling it changes nothing.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

internal object ObserveCreateChatChangeAction2 : () -> Unit {
    override fun invoke() {
    }
}
