/*
 * Singleton attachment callback for the new-message attachment list; it discards the item passed
 * in and holds no state.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem

/**
 * `(ChatAttachmentItem) -> Unit` — from `ChatFragment.initNewMessageAttachmentsRecycler`;
 * no-op.
 */
internal object NewMessageAttachmentIgnoreItem : (ChatAttachmentItem) -> Unit {
    override fun invoke(item: ChatAttachmentItem) {
        /* nothing */
    }
}
