/*
 * Download callback: passes the fragment, its context and the item's url, name and attachment id
 * to downloadFile. The item is fixed when the handler builds this callback on a tap.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem
import ru.bratanor.life_taxi_driver.utils.downloadFile

/** From [ChatAttachmentClickHandler] (1). */
internal class ChatAttachmentDownloadAction(
    private val handler: ChatAttachmentClickHandler,
    private val item: ChatAttachmentItem
) : () -> Unit {

    override fun invoke() {
        downloadFile(
            handler.fragment,
            handler.fragment.requireContext(),
            item.url,
            item.name,
            item.attachmentId
        )
    }
}
