package ru.bratanor.life_taxi_driver.domain.ui.chat

import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.utils.checkPermissionToWriteStorage

/**
 * Attach tap — picks an image if storage permission is granted, otherwise
 * requests the permission; then records the pending attachment type and
 * permission action on the fragment.
 */
internal class AttachGalleryClickAction(
    internal val fragment: ChatFragment
) : () -> Unit {

    /**
     * Both callbacks receive this action, so they reach the same fragment that recorded the
     * pending state below.
     */
    override fun invoke() {
        checkPermissionToWriteStorage(
            fragment.requireContext(),
            fragment.activity as AppCompatActivity,
            AttachGalleryChooseImage(this),
            AttachGalleryRequestPermissions(this)
        )

        // Recorded even when permission is missing, so a later permission result can resume the
        // pick using these values.
        fragment.currentPickedAttachmentType = 1
        fragment.currentPermissionAction = 3
    }
}
