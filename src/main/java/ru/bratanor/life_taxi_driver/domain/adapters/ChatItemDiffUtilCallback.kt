/*
 * Tells RecyclerView's DiffUtil how to match and compare chat rows of the sealed
 * ChatMessagesListItemForAdapter type. DiffUtil first asks areItemsTheSame to pair old and new
 * rows. Only for pairs it accepts does it call areContentsTheSame to decide whether a row must be
 * rebound. Rows of different subclasses are never treated as the same item.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import androidx.recyclerview.widget.DiffUtil

class ChatItemDiffUtilCallback : DiffUtil.ItemCallback<ChatMessagesListItemForAdapter>(
) {
    /**
     * Date rows are matched by their dateTime text and message rows by messageId, in each case
     * only within the same subclass.
     */
    override fun areItemsTheSame(
        oldItem: ChatMessagesListItemForAdapter,
        newItem: ChatMessagesListItemForAdapter
    ): Boolean {
        // A change of subclass counts as a new item. If message 7 moves from OutLastMessage to
        // OutMessage, this returns false, so DiffUtil removes the old row and inserts a new one
        // with the other view type instead of rebinding it.
        if (oldItem is ChatMessagesListItemForAdapter.DateTime && newItem !is ChatMessagesListItemForAdapter.DateTime) return false
        if (oldItem is ChatMessagesListItemForAdapter.OutLastMessage && newItem !is ChatMessagesListItemForAdapter.OutLastMessage) return false
        if (oldItem is ChatMessagesListItemForAdapter.OutMessage && newItem !is ChatMessagesListItemForAdapter.OutMessage) return false
        if (oldItem is ChatMessagesListItemForAdapter.InLastMessage && newItem !is ChatMessagesListItemForAdapter.InLastMessage) return false
        if (oldItem is ChatMessagesListItemForAdapter.InMessage && newItem !is ChatMessagesListItemForAdapter.InMessage) return false

        // This when has no subject, so the else branch is required, and any pairing not listed
        // yields false.
        return when {
            oldItem is ChatMessagesListItemForAdapter.DateTime && newItem is ChatMessagesListItemForAdapter.DateTime ->
                oldItem.dateTime == newItem.dateTime

            oldItem is ChatMessagesListItemForAdapter.OutLastMessage && newItem is ChatMessagesListItemForAdapter.OutLastMessage ->
                oldItem.message.messageId == newItem.message.messageId

            oldItem is ChatMessagesListItemForAdapter.OutMessage && newItem is ChatMessagesListItemForAdapter.OutMessage ->
                oldItem.message.messageId == newItem.message.messageId

            oldItem is ChatMessagesListItemForAdapter.InLastMessage && newItem is ChatMessagesListItemForAdapter.InLastMessage ->
                oldItem.message.messageId == newItem.message.messageId

            oldItem is ChatMessagesListItemForAdapter.InMessage && newItem is ChatMessagesListItemForAdapter.InMessage ->
                oldItem.message.messageId == newItem.message.messageId

            else -> false
        }
    }

    /**
     * This is called only for pairs that areItemsTheSame accepted. Message rows compare the whole
     * ChatMessagesListItem with ==, so any difference its equals reports makes DiffUtil rebind the
     * row in place.
     */
    override fun areContentsTheSame(
        oldItem: ChatMessagesListItemForAdapter,
        newItem: ChatMessagesListItemForAdapter
    ): Boolean {
        if (oldItem is ChatMessagesListItemForAdapter.DateTime && newItem !is ChatMessagesListItemForAdapter.DateTime) return false
        if (oldItem is ChatMessagesListItemForAdapter.OutLastMessage && newItem !is ChatMessagesListItemForAdapter.OutLastMessage) return false
        if (oldItem is ChatMessagesListItemForAdapter.OutMessage && newItem !is ChatMessagesListItemForAdapter.OutMessage) return false
        if (oldItem is ChatMessagesListItemForAdapter.InLastMessage && newItem !is ChatMessagesListItemForAdapter.InLastMessage) return false
        if (oldItem is ChatMessagesListItemForAdapter.InMessage && newItem !is ChatMessagesListItemForAdapter.InMessage) return false

        return when {
            // A date row's content is the same dateTime text used for its identity, so a matched
            // date row is never rebound, and the message it carries is not compared.
            oldItem is ChatMessagesListItemForAdapter.DateTime && newItem is ChatMessagesListItemForAdapter.DateTime ->
                oldItem.dateTime == newItem.dateTime

            oldItem is ChatMessagesListItemForAdapter.OutLastMessage && newItem is ChatMessagesListItemForAdapter.OutLastMessage ->
                oldItem.message == newItem.message

            oldItem is ChatMessagesListItemForAdapter.OutMessage && newItem is ChatMessagesListItemForAdapter.OutMessage ->
                oldItem.message == newItem.message

            oldItem is ChatMessagesListItemForAdapter.InLastMessage && newItem is ChatMessagesListItemForAdapter.InLastMessage ->
                oldItem.message == newItem.message

            oldItem is ChatMessagesListItemForAdapter.InMessage && newItem is ChatMessagesListItemForAdapter.InMessage ->
                oldItem.message == newItem.message

            else -> false
        }
    }

}
