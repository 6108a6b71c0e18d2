/*
 * Holds the actions a chat message row can trigger. Delete, edit and reply receive the whole
 * adapter item, while a file tap receives only the attachment. Each method just invokes the lambda
 * given at construction, so the owner of this object decides what each action does.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem

class ChatMessageClickListener(
    private val deleteListener: (ChatMessagesListItemForAdapter) -> Unit,
    private val editListener: (ChatMessagesListItemForAdapter) -> Unit,
    private val replyListener: (ChatMessagesListItemForAdapter) -> Unit,
    private val onFileClickListener: (ChatAttachmentItem) -> Unit
) {

    fun onDelete(chatItem: ChatMessagesListItemForAdapter) {
        deleteListener.invoke(chatItem)
    }

    fun onEdit(chatItem: ChatMessagesListItemForAdapter) {
        editListener.invoke(chatItem)
    }

    fun onReply(chatItem: ChatMessagesListItemForAdapter) {
        replyListener.invoke(chatItem)
    }

    fun onFileClicked(item: ChatAttachmentItem) {
        onFileClickListener.invoke(item)
    }

}
