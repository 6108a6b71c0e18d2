/*
 * A function object with no arguments whose invoke does nothing.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

internal object CreateChatChangeSecondNoOp : () -> Unit {
    override operator fun invoke() {
        // do nothing
    }
}
