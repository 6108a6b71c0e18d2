/*
 * Empty zero-argument callback, usable wherever a () -> Unit is required.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

internal object DeleteMessageChangeNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
