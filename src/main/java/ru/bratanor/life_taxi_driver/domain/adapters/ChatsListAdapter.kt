/*
 * Renders the chat list, with DiffUtil matching rows by chat_id and then by full equality. Each
 * bind fills the title, a time label, an unread badge and a completed label, and forwards taps on
 * the whole row to ChatsListItemListener with that chat.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListItem
import ru.bratanor.life_taxi_driver.databinding.ItemChatsListRowBinding
import ru.bratanor.life_taxi_driver.utils.timeWithDayText

class ChatsListAdapter(private val listener: ChatsListItemListener) :
    ListAdapter<ChatsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatsListItem>() {

        override fun areItemsTheSame(
            oldItem: ChatsListItem,
            newItem: ChatsListItem
        ) = oldItem.chat_id == newItem.chat_id

        override fun areContentsTheSame(
            oldItem: ChatsListItem,
            newItem: ChatsListItem
        ) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatsListItemViewHolder {
        return ChatsListItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast is valid only because onCreateViewHolder always returns
        // ChatsListItemViewHolder.
        val newItem = getItem(position)
        (holder as ChatsListItemViewHolder).bind(newItem, listener)
    }

    class ChatsListItemViewHolder private constructor(private val binding: ItemChatsListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the inflated root and reused for string lookups in every bind.
         */
        private val context = binding.root.context

        companion object {
            fun from(parent: ViewGroup): ChatsListItemViewHolder {
                val binding = ItemChatsListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChatsListItemViewHolder(binding)
            }
        }

        fun bind(chat: ChatsListItem, listener: ChatsListItemListener) {

            binding.root.setOnClickListener{listener.onClick(chat)}

            // A null title falls back to the string resource; otherwise the title's toString is
            // shown.
            binding.chatTitle.text =
                if (chat.title != null) chat.title.toString() else context.getString(R.string.f_chats_list_item_no_title)
            // Uses last_message_dateTime when present, else chat.date, so a chat with no messages
            // still shows its own date.
            binding.datetime.text = timeWithDayText(chat.last_message_dateTime ?: chat.date)
            binding.unreadMessageCount.text = chat.unread_messages.toString()
            // The count text is set even when zero; only the container is hidden then, and any
            // nonzero value shows it.
            binding.unreadMessageCountContainer.visibility = if (chat.unread_messages == 0) View.GONE else View.VISIBLE

            // statuses 6 and 8 mean the chat is completed
            binding.completedText.visibility = if ((chat.status == 6) || (chat.status == 8) ) View.VISIBLE else View.GONE
        }
    }
}
