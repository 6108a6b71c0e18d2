/*
 * Camera attach tap: passes a photo callback and a permission-request callback, both holding this
 * action, to a permission helper.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.utils.checkPermissionToTakePhotoAndSave

/** Attach tap — mirrors [AttachGalleryClickAction] for the camera source. */
internal class AttachCameraClickAction(
    internal val fragment: ChatFragment
) : () -> Unit {

    override fun invoke() {
        checkPermissionToTakePhotoAndSave(
            fragment.requireContext(),
            fragment.activity as AppCompatActivity,
            AttachCameraPhotoAction(this),
            AttachCameraRequestPermissions(this)
        )

        // These are set after the helper returns, so a callback it runs at once still sees the old
        // values.
        fragment.currentPickedAttachmentType = 1
        fragment.currentPermissionAction = 4
    }
}
