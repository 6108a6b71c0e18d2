/*
 * Bundles three callbacks for an attachment row (close, image click, file click), so a view can
 * hold one object and pass each event, with the tapped ChatAttachmentItem unchanged, to the
 * matching lambda.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem

class ChatAttachmentsItemClickListener(
    private val onCloseItemListener: (ChatAttachmentItem) -> Unit,
    private val onImageClickListener: (ChatAttachmentItem) -> Unit,
    private val onFileClickListener: (ChatAttachmentItem) -> Unit
) {

    fun onCloseAttachment(closedItem: ChatAttachmentItem) {
        onCloseItemListener.invoke(closedItem)
    }

    fun onImageClicked(item: ChatAttachmentItem) {
        onImageClickListener.invoke(item)
    }

    fun onFileClicked(item: ChatAttachmentItem) {
        onFileClickListener.invoke(item)
    }

}
