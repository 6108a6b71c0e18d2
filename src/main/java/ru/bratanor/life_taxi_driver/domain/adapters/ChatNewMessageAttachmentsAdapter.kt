/*
 * Shows the attachments chosen for a new chat message as a list, with DiffUtil matching rows by
 * attachmentId and then by full equality. onCreateViewHolder builds each row through the holder's
 * from factory, and onBindViewHolder hands the item and the one shared listener to bind. bind
 * switches the row between an image preview and a file-name layout and sends the close and image
 * taps back to the listener.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.databinding.ItemChatNewMessageAttachmentsBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork

class ChatNewMessageAttachmentsAdapter(private val listener: ChatAttachmentsItemClickListener) :
    ListAdapter<ChatAttachmentItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatAttachmentItem>() {

        /**
         * An item that keeps its attachmentId counts as the same row, so areContentsTheSame then
         * decides whether it is redrawn rather than replaced.
         */
        override fun areItemsTheSame(
            oldItem: ChatAttachmentItem,
            newItem: ChatAttachmentItem
        ) = oldItem.attachmentId == newItem.attachmentId

        /**
         * Relies on ChatAttachmentItem's equals, so any differing compared field triggers a
         * rebind.
         */
        override fun areContentsTheSame(
            oldItem: ChatAttachmentItem,
            newItem: ChatAttachmentItem
        ) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatNewMessageAttachmentViewHolder {
        return ChatNewMessageAttachmentViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates
        // ChatNewMessageAttachmentViewHolder; any other holder type would throw ClassCastException
        // here.
        val newMessage = getItem(position)
        (holder as ChatNewMessageAttachmentViewHolder).bind(newMessage, listener)
    }

    class ChatNewMessageAttachmentViewHolder private constructor(private val binding: ItemChatNewMessageAttachmentsBinding) :
        RecyclerView.ViewHolder(binding.root) {


        companion object {
            fun from(parent: ViewGroup): ChatNewMessageAttachmentViewHolder {
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = ItemChatNewMessageAttachmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChatNewMessageAttachmentViewHolder(binding)
            }
        }

        fun bind(item: ChatAttachmentItem, listener: ChatAttachmentsItemClickListener) {

            val context = binding.root.context

            // Any type other than 1 takes the file branch, and both branches set both views'
            // visibility so a recycled holder never keeps the previous item's layout.
            if (item.type == 1){ // файл-картинка
                binding.attachFile.visibility = View.GONE
                binding.attachImage.visibility = View.VISIBLE

                binding.attachImage.loadImageNetwork(item.url)

            }else{ // обычный файл
                binding.attachFile.visibility = View.VISIBLE
                // fileName is only written here; for images the whole file view is hidden, so
                // stale text stays out of sight.
                binding.fileName.text = item.name
                binding.attachImage.visibility = View.GONE
            }


            binding.apply {
                // Listeners are reset on every bind so the lambdas capture the current item, not
                // the one a recycled holder showed before.
                closeAttachment.setOnClickListener{listener.onCloseAttachment(item)}
                attachImage.setOnClickListener{listener.onImageClicked(item)}
            }
        }
    }
}
