/*
 * Stateless function object; calling it has no effect and returns Unit.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

internal object ObserveCreateChatChangeNoOp2 : () -> Unit {
    override fun invoke() {}
}
