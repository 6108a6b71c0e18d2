/*
 * Shared singleton callback whose invoke does nothing, kept as a placeholder action.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

internal object ProfileSettingsPhotosChangeNoOp2: ()->Unit {
    override fun invoke() {
    }
}
