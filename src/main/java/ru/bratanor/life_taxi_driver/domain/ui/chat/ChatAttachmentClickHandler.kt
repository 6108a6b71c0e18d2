/*
 * Tap handler for chat attachments: binds the tapped item into a download callback and hands it,
 * with a permission callback, to the storage check.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem
import ru.bratanor.life_taxi_driver.utils.checkPermissionToWriteStorage

/**
 * `(ChatAttachmentItem) -> Unit` — attachment tap in the chat list →
 * [checkPermissionToWriteStorage] → download via [ChatAttachmentDownloadAction].
 */
internal class ChatAttachmentClickHandler(
    internal val fragment: ChatFragment
) : (ChatAttachmentItem) -> Unit {

    /**
     * Unlike the attach taps, this stores no attachment type or permission action on the fragment.
     */
    override fun invoke(item: ChatAttachmentItem) {
        checkPermissionToWriteStorage(
            fragment.requireContext(),
            fragment.activity as AppCompatActivity,
            ChatAttachmentDownloadAction(this, item),
            ChatAttachmentRequestPermissions(this)
        )
    }
}
