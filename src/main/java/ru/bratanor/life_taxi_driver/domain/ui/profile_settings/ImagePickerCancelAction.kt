/*
 * Shared singleton callback that does nothing when invoked, usable as a cancel handler.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

internal object ImagePickerCancelAction: () -> Unit {
    override fun invoke() {

    }
}
