/*
 * A dialog message setup callback that calls html() on the settings it receives.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

import com.afollestad.materialdialogs.message.DialogMessageSettings

internal object HtmlMessageSetup : (DialogMessageSettings) -> Unit {
    override operator fun invoke(settings: DialogMessageSettings) {
        settings.html()
    }
}
