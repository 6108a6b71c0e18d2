/*
 * File attach tap: gives the storage check an image-picking callback and a permission callback,
 * then stores type 2 and action 5.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.utils.checkPermissionToWriteStorage

/** Attach tap — mirrors [AttachGalleryClickAction] with attachment type 2. */
internal class AttachFileClickAction(
    internal val fragment: ChatFragment
) : () -> Unit {

    override fun invoke() {
        checkPermissionToWriteStorage(
            fragment.requireContext(),
            fragment.activity as AppCompatActivity,
            AttachFileChooseImage(this),
            AttachFileRequestPermissions(this)
        )

        // These are assigned after the check returns; the gallery tap stores 1 and 3 instead.
        fragment.currentPickedAttachmentType = 2
        fragment.currentPermissionAction = 5
    }
}
