/*
 * Gallery callback: reaches the fragment through the owning click action and calls chooseImage on
 * it.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import ru.bratanor.life_taxi_driver.utils.chooseImage

/** From [AttachGalleryClickAction] (1). */
internal class AttachGalleryChooseImage(
    private val action: AttachGalleryClickAction
) : () -> Unit {

    override fun invoke() {
        chooseImage(action.fragment)
    }
}
