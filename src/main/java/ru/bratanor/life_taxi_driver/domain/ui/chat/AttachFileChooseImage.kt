/*
 * File callback: opens the same chooseImage flow on the fragment as the gallery callback does.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import ru.bratanor.life_taxi_driver.utils.chooseImage

/** From [AttachFileClickAction] (1). */
internal class AttachFileChooseImage(
    private val action: AttachFileClickAction
) : () -> Unit {

    override fun invoke() {
        chooseImage(action.fragment)
    }
}
