/*
 * Holds one chat message with its sender, edit details and attachments, and orders messages by
 * date first, then by time.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class ChatMessagesListItem(val messageId: String,
                                val date: String,
                                val time: String,
                                val message: String,
                                val status: Int,
                                val isDeleted: Boolean = false,
                                val profileImage: String = "",
                                val messageWithoutHtml: String = "",
                                val editDate: String? = null,
                                val editTime: String? = null,
                                val userName: String? = null,
                                val userId: String = "",
                                val files: List<ChatAttachmentItem>? = null) : Comparable<ChatMessagesListItem> {

    override fun compareTo(other: ChatMessagesListItem): Int {
        // Both fields are compared as plain strings, character by character, so this order is
        // chronological only when date and time use a fixed-width, largest-unit-first format.
        if (this.date.compareTo(other.date) > 0) return 1 else if (this.date.compareTo(other.date) < 0) return -1
        // Messages with equal date and time compare as 0, whatever their messageId or other
        // fields.
        if (this.time.compareTo(other.time) > 0) return 1 else if (this.time.compareTo(other.time) < 0) return -1 else return 0
    }
}
