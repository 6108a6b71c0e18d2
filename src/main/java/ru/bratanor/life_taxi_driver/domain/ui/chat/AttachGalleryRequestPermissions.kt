/*
 * Gallery permission callback: requests storage write permission on the fragment under code 1, the
 * same request the file attach tap makes.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.Manifest

/** From [AttachGalleryClickAction] (2). */
internal class AttachGalleryRequestPermissions(
    private val action: AttachGalleryClickAction
) : () -> Unit {

    override fun invoke() {
        action.fragment.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
    }
}
