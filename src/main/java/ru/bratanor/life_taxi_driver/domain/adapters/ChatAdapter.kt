/*
 * Renders a chat list of date separators and outgoing and incoming messages, each kind with its
 * own view holder and layout. Rendering runs in three steps: getItemViewType maps an item's
 * subtype to an integer code, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder calls that holder's bind, which casts the item back to the subtype it expects.
 * Each message holder renders the HTML body, time, edited marker and an attachment grid, and shows
 * a placeholder when the message is deleted. Outgoing holders add a status icon and a popup menu
 * that routes delete, edit and reply to the listener. Incoming holders show the sender name only
 * when the item before them is not an InMessage.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemChatDateBinding
import ru.bratanor.life_taxi_driver.databinding.ItemChatInBinding
import ru.bratanor.life_taxi_driver.databinding.ItemChatInLastBinding
import ru.bratanor.life_taxi_driver.databinding.ItemChatOutBinding
import ru.bratanor.life_taxi_driver.databinding.ItemChatOutLastBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork

/**
 * The listener is passed into every message holder's bind, and ChatItemDiffUtilCallback tells
 * ListAdapter which items changed between submitted lists.
 */
class ChatAdapter(private val listener: ChatMessageClickListener) :
    ListAdapter<ChatMessagesListItemForAdapter, RecyclerView.ViewHolder>(
        ChatItemDiffUtilCallback()
    ) {

    /**
     * Each item subtype gets one of these codes; getItemViewType and onCreateViewHolder must agree
     * on them, so the values have to stay distinct.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_DATETIME = 0
        private const val ITEM_VIEW_TYPE_OUT = 1
        private const val ITEM_VIEW_TYPE_OUT_LAST = 2

        private const val ITEM_VIEW_TYPE_IN = 3
        private const val ITEM_VIEW_TYPE_IN_LAST = 4
    }


    /**
     * The when has no else, so it compiles only while it covers every subtype of
     * ChatMessagesListItemForAdapter; adding a subtype forces a new code here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChatMessagesListItemForAdapter.DateTime -> ITEM_VIEW_TYPE_DATETIME
            is ChatMessagesListItemForAdapter.OutMessage -> ITEM_VIEW_TYPE_OUT
            is ChatMessagesListItemForAdapter.OutLastMessage -> ITEM_VIEW_TYPE_OUT_LAST

            is ChatMessagesListItemForAdapter.InMessage -> ITEM_VIEW_TYPE_IN
            is ChatMessagesListItemForAdapter.InLastMessage -> ITEM_VIEW_TYPE_IN_LAST
        }
    }

    /**
     * This reverses the mapping in getItemViewType, so a code gets the holder whose bind casts to
     * the same subtype; any other code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_DATETIME -> DateTimeViewHolder.from(parent)
            ITEM_VIEW_TYPE_OUT -> OutViewHolder.from(parent)
            ITEM_VIEW_TYPE_OUT_LAST -> OutLastViewHolder.from(parent)
            ITEM_VIEW_TYPE_IN -> InViewHolder.from(parent)
            ITEM_VIEW_TYPE_IN_LAST -> InLastViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    /**
     * This dispatches on the holder's class rather than the item's, so it relies on
     * getItemViewType and onCreateViewHolder having paired them; a mismatch makes bind fail on its
     * cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateTimeViewHolder -> {
                holder.bind(getItem(position))
            }
            is OutViewHolder -> {
                holder.bind(getItem(position), listener)
            }
            is OutLastViewHolder -> {
                holder.bind(getItem(position), listener)
            }
            is InViewHolder -> {
                // The sender name is shown only at the start of a run of incoming messages: for
                // [DateTime, In, In, InLast], the first In shows it because the item before it is
                // a DateTime, and the second In and the InLast hide it.
                val currentItem = getItem(position)
                // This reads the item one position above the current one to decide whether the
                // name repeats.
                val previousItem = getItem(position - 1)
                val showUserName = previousItem !is ChatMessagesListItemForAdapter.InMessage

                holder.bind(currentItem, listener, showUserName)
            }
            is InLastViewHolder -> {
                val currentItem = getItem(position)
                // Only InMessage counts as the same run here, so a message that follows an
                // InLastMessage shows the name again.
                val previousItem = getItem(position - 1)
                val showUserName = previousItem !is ChatMessagesListItemForAdapter.InMessage

                holder.bind(currentItem, listener, showUserName)
            }
        }
    }

    /**
     * Holds a date separator row whose only content is the item's dateTime string.
     */
    class DateTimeViewHolder private constructor(private val binding: ItemChatDateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChatMessagesListItemForAdapter) {
            // The cast holds only because onBindViewHolder sends this holder items of type
            // DateTime.
            val dateTimeItem = item as ChatMessagesListItemForAdapter.DateTime

            binding.date.text = dateTimeItem.dateTime
        }

        companion object {
            /**
             * Inflation gets the parent for layout parameters but does not attach to it, because
             * RecyclerView adds the view itself.
             */
            fun from(parent: ViewGroup): DateTimeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatDateBinding.inflate(layoutInflater, parent, false)

                return DateTimeViewHolder(binding)
            }
        }
    }

    /**
     * Binds an outgoing message: body, time, edited marker, delivery status icon and attachments,
     * with a popup menu of message actions on tap.
     */
    class OutViewHolder private constructor(private val binding: ItemChatOutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This context comes from the inflated root and is used for the grid layout, popup menus,
         * the viewer and the deleted-message string.
         */
        private val context = binding.root.context

        /**
         * The steps run in a fixed order: attachments first, then the body, time and status, and
         * last the deleted check. The deleted check overrides what the earlier steps showed.
         */
        fun bind(
            item: ChatMessagesListItemForAdapter,
            listener: ChatMessageClickListener,
            showUsername: Boolean = false
        ) {
            val outMessageItem = item as ChatMessagesListItemForAdapter.OutMessage

            // A null files list hides attachmentsRecycler; a non-null list sets it by its size.
            binding.attachmentsRecycler.isVisible = false
            // The grid is rebuilt on every bind, so a recycled holder never shows attachments from
            // the message it showed before.
            outMessageItem.message.files?.let { files ->
                val imagesCount = files.size
                binding.attachmentsRecycler.isVisible = imagesCount > 0

                if (imagesCount > 0) {
                    binding.attachmentsRecycler.apply {
                        setHasFixedSize(true)
                        // Attachments are laid out two per row, top to bottom, not reversed.
                        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                        // A fresh adapter is made per bind, so its callbacks capture this
                        // message's files and listener. The second callback opens the image viewer
                        // and the third passes the file to the listener.
                        val adapter = ChatMessagesAttachmentsAdapter(
                            ChatAttachmentsItemClickListener(
                                { clickedImage ->

                                },
                                { clickedImage ->
                                    setImageAttachmentClickListener(clickedImage, files)
                                },
                                { clickedFile ->
                                    listener.onFileClicked(clickedFile)
                                }
                            )
                        )
                        this.adapter = adapter
                        // The list goes to the new adapter, and a full redraw of the grid is
                        // requested.
                        adapter.submitList(files)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // A message with an empty body, such as one that has only attachments, hides the text
            // view.
            binding.message.isVisible = outMessageItem.message.message.isNotEmpty()

            // On API 24 and above the body is parsed with the combined flags. Older versions use
            // the one-argument overload, which takes no flags.
            binding.message.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(outMessageItem.message.message, Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
                } else {
                    Html.fromHtml(outMessageItem.message.message)
                }
            // LinkMovementMethod makes links in the parsed HTML respond to taps.
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.isVisible = outMessageItem.message.editDate != null
            binding.time.text = outMessageItem.message.time
            // Delivery status codes select the status icon
            if (outMessageItem.message.status == 0) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_send)
            // The four checks are independent. A status outside 0, 1, 4 and 8 sets no icon, so the
            // view keeps the icon it already showed.
            if (outMessageItem.message.status == 1) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sended)
            if (outMessageItem.message.status == 4) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sending)
            if (outMessageItem.message.status == 8) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_later)
            // A deleted message overrides everything set above. Its text becomes the placeholder,
            // and the edited marker, status icon and attachments are hidden.
            if (outMessageItem.message.isDeleted) {
                // These empty listeners replace popup listeners that a recycled holder may still
                // carry, so tapping a deleted message opens no menu.
                binding.messageContainer.setOnClickListener {
                }
                binding.message.setOnClickListener {
                }
                binding.message.isVisible = true
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.isVisible = false
                binding.statusIcon.isVisible = false
                binding.attachmentsRecycler.isVisible = false
            } else {
                // This sets attachment visibility from the file count again; when files is null,
                // the false set at the top stays.
                outMessageItem.message.files?.let { files ->
                    val imagesCount = files.size
                    binding.attachmentsRecycler.isVisible = imagesCount > 0
                }
                // Each tap builds a new PopupMenu anchored on the tapped view with the
                // popupOverflowMenu style, so the container and the text each open the menu.
                binding.messageContainer.setOnClickListener {
                    val popMenu = PopupMenu(context, binding.messageContainer, 0, 0, R.style.popupOverflowMenu)
                    item.let { item -> showPopupMenu(popMenu, listener, item) }
                }
                binding.message.setOnClickListener {
                    val popMenu = PopupMenu(context, binding.message, 0, 0, R.style.popupOverflowMenu)
                    item.let { item -> showPopupMenu(popMenu, listener, item) }
                }
                binding.edited.isVisible = outMessageItem.message.editDate != null
                // The icon is shown again here because the deleted branch may have hidden it for
                // this view's previous message.
                binding.statusIcon.isVisible = true
            }
        }

        /**
         * Opens the image viewer over the image attachments only, starting at the one that was
         * tapped.
         */
        private fun setImageAttachmentClickListener(
            clickedImage: ChatAttachmentItem,
            files: List<ChatAttachmentItem>
        ) {
            val images = mutableListOf<String>()
            // The position stays -1 if the tapped item is not among the files.
            var position = -1
            for (i in files.indices) {
                if (clickedImage == files[i]) {
                    // The index is recorded before the current image is added, so it equals the
                    // tapped image's index among the images. For files [doc, imgA, imgB] with imgB
                    // tapped, images holds one URL at that point, so the position is 1.
                    position = images.size
                }
                // Type 1 marks an image attachment
                if (files[i].type == 1) {
                    images.add(files[i].url)
                }
            }
            // Each viewer page loads its URL through loadImage.
            val loader = ImageLoader<String> { imageView, image -> loadImage(imageView, image) }
            // The viewer opens at the computed index and keeps the status bar visible.
            StfalconImageViewer.Builder<String>(context, images, loader)
                .withStartPosition(position)
                .withHiddenStatusBar(false)
                .show()
        }

        /**
         * Loads the image URL into the view with the project's loadImageNetwork extension.
         */
        private fun loadImage(imageView: ImageView, image: String) {
            imageView.loadImageNetwork(image)
        }

        /**
         * Fills the fresh popup from the menu resource and sends each chosen action, with the
         * whole adapter item, to the listener.
         */
        private fun showPopupMenu(
            popupMenu: PopupMenu,
            listener: ChatMessageClickListener,
            item: ChatMessagesListItemForAdapter
        ) {
            popupMenu.inflate(R.menu.f_chat_messages_item_menu)
            // Returning true marks delete, edit and reply as handled; any other menu id returns
            // false.
            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.delete -> {
                        listener.onDelete(item)
                        true
                    }
                    R.id.edit -> {
                        listener.onEdit(item)
                        true
                    }
                    R.id.reply -> {
                        listener.onReply(item)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            popupMenu.show()
        }

        companion object {
            /**
             * The inflated binding goes to the private constructor, so holders are made only
             * through this factory.
             */
            fun from(parent: ViewGroup): OutViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatOutBinding.inflate(layoutInflater, parent, false)
                return OutViewHolder(binding)
            }
        }
    }

    /**
     * Binds the last outgoing message of a run, using its own layout binding; the binding steps
     * match OutViewHolder.
     */
    class OutLastViewHolder private constructor(private val binding: ItemChatOutLastBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This context is used for the grid, popup menus, the viewer and the deleted-message
         * string.
         */
        private val context = binding.root.context

        fun bind(
            item: ChatMessagesListItemForAdapter,
            listener: ChatMessageClickListener,
            showUsername: Boolean = false
        ) {
            // The cast holds only for OutLastMessage items, which onBindViewHolder routes here.
            val outLastMessageItem = item as ChatMessagesListItemForAdapter.OutLastMessage

            binding.attachmentsRecycler.isVisible = false
            // The grid and its adapter are rebuilt on each bind, so the clicks refer to this
            // message's files.
            outLastMessageItem.message.files?.let { files ->
                val imagesCount = files.size
                binding.attachmentsRecycler.isVisible = imagesCount > 0

                if (imagesCount > 0) {
                    binding.attachmentsRecycler.apply {
                        setHasFixedSize(true)
                        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                        val adapter = ChatMessagesAttachmentsAdapter(
                            ChatAttachmentsItemClickListener(
                                { clickedImage ->

                                },
                                { clickedImage ->
                                    setImageAttachmentClickListener(clickedImage, files)
                                },
                                { clickedFile ->
                                    listener.onFileClicked(clickedFile)
                                }
                            )
                        )
                        this.adapter = adapter
                        adapter.submitList(files)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // An empty body hides the text view unless the deleted branch below shows it again.
            binding.message.isVisible = outLastMessageItem.message.message.isNotEmpty()

            binding.message.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The API 24 and above branch parses with flags, and the older branch uses the
                    // one-argument overload.
                    Html.fromHtml(outLastMessageItem.message.message, Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
                } else {
                    Html.fromHtml(outLastMessageItem.message.message)
                }
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.isVisible = outLastMessageItem.message.editDate != null
            binding.time.text = outLastMessageItem.message.time
            // Delivery status codes select the status icon
            if (outLastMessageItem.message.status == 0) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_send)
            if (outLastMessageItem.message.status == 1) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sended)
            if (outLastMessageItem.message.status == 4) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sending)
            // Only statuses 0, 1, 4 and 8 set an icon; any other value leaves the current
            // drawable.
            if (outLastMessageItem.message.status == 8) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_later)
            // When deleted, the placeholder text replaces the body and the status, edited marker
            // and attachments are hidden.
            if (outLastMessageItem.message.isDeleted) {
                // These no-op listeners clear popup listeners left from an earlier binding of this
                // recycled holder.
                binding.messageContainer.setOnClickListener {
                }
                binding.message.setOnClickListener {
                }
                binding.message.isVisible = true
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.isVisible = false
                binding.statusIcon.isVisible = false
                binding.attachmentsRecycler.isVisible = false
            } else {
                outLastMessageItem.message.files?.let { files ->
                    val imagesCount = files.size
                    binding.attachmentsRecycler.isVisible = imagesCount > 0
                }
                binding.edited.isVisible = outLastMessageItem.message.editDate != null
                // The icon is made visible again after a deleted message may have hidden it on
                // this view.
                binding.statusIcon.isVisible = true
                // Container and body each open a new popup anchored on themselves.
                binding.messageContainer.setOnClickListener {
                    val popMenu = PopupMenu(context, binding.messageContainer, 0, 0, R.style.popupOverflowMenu)
                    item.let { item -> showPopupMenu(popMenu, listener, item) }
                }
                binding.message.setOnClickListener {
                    val popMenu = PopupMenu(context, binding.message, 0, 0, R.style.popupOverflowMenu)
                    item.let { item -> showPopupMenu(popMenu, listener, item) }
                }
            }
        }

        /**
         * Collects only type 1 URLs and finds the tapped one's index among them; the index stays
         * -1 if the tapped item is missing.
         */
        private fun setImageAttachmentClickListener(
            clickedImage: ChatAttachmentItem,
            files: List<ChatAttachmentItem>
        ) {
            val images = mutableListOf<String>()
            var position = -1
            for (i in files.indices) {
                if (clickedImage == files[i]) {
                    // The index is taken before the current URL is appended, so it matches the
                    // tapped image's slot in images.
                    position = images.size
                }
                // Type 1 marks an image attachment
                if (files[i].type == 1) {
                    images.add(files[i].url)
                }
            }
            val loader = ImageLoader<String> { imageView, image -> loadImage(imageView, image) }
            StfalconImageViewer.Builder<String>(context, images, loader)
                .withStartPosition(position)
                .withHiddenStatusBar(false)
                .show()
        }

        private fun loadImage(imageView: ImageView, image: String) {
            imageView.loadImageNetwork(image)
        }

        /**
         * Inflates the menu into a new popup and forwards delete, edit or reply with the item;
         * other ids return false.
         */
        private fun showPopupMenu(
            popupMenu: PopupMenu,
            listener: ChatMessageClickListener,
            item: ChatMessagesListItemForAdapter
        ) {
            popupMenu.inflate(R.menu.f_chat_messages_item_menu)
            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.delete -> {
                        listener.onDelete(item)
                        true
                    }
                    R.id.edit -> {
                        listener.onEdit(item)
                        true
                    }
                    R.id.reply -> {
                        listener.onReply(item)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            popupMenu.show()
        }

        companion object {
            /**
             * Inflates without attaching, and RecyclerView adds the view.
             */
            fun from(parent: ViewGroup): OutLastViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatOutLastBinding.inflate(layoutInflater, parent, false)

                return OutLastViewHolder(binding)
            }
        }
    }

    /**
     * Binds an incoming message. It has no status icon or popup menu, but it shows the sender
     * name.
     */
    class InViewHolder private constructor(private val binding: ItemChatInBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This context is used for the attachment grid, the viewer and the deleted-message string.
         */
        private val context = binding.root.context

        fun bind(
            item: ChatMessagesListItemForAdapter,
            listener: ChatMessageClickListener,
            showUsername: Boolean = false
        ) {
            // The cast holds only for InMessage items routed here by onBindViewHolder.
            val inMessageItem = item as ChatMessagesListItemForAdapter.InMessage

            binding.attachmentsRecycler.isVisible = false
            // The attachment grid is rebuilt per bind, with file taps going to the listener and
            // image taps opening the viewer.
            inMessageItem.message.files?.let { files ->
                val imagesCount = files.size
                binding.attachmentsRecycler.isVisible = imagesCount > 0

                if (imagesCount > 0) {
                    binding.attachmentsRecycler.apply {
                        setHasFixedSize(true)
                        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                        val adapter = ChatMessagesAttachmentsAdapter(
                            ChatAttachmentsItemClickListener(
                                { clickedImage ->

                                },
                                { clickedImage ->
                                    setImageAttachmentClickListener(clickedImage, files)
                                },
                                { clickedFile ->
                                    listener.onFileClicked(clickedFile)
                                }
                            )
                        )
                        this.adapter = adapter
                        adapter.submitList(files)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            binding.message.isVisible = inMessageItem.message.message.isNotEmpty()
            // The adapter decides visibility from the previous item; a null userName is shown as
            // an empty string.
            binding.userNameText.isVisible = showUsername
            binding.userNameText.text = inMessageItem.message.userName ?: ""
            binding.message.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Flags apply from API 24; older devices use the overload without flags.
                    Html.fromHtml(inMessageItem.message.message, Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
                } else {
                    Html.fromHtml(inMessageItem.message.message)
                }

            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.isVisible = inMessageItem.message.editDate != null
            binding.time.text = inMessageItem.message.time
            // A deleted message shows the placeholder and hides the edited marker and attachments.
            // This holder sets no click listeners either way.
            if (inMessageItem.message.isDeleted) {
                binding.message.isVisible = true
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.isVisible = false
                binding.attachmentsRecycler.isVisible = false
            } else {
                binding.edited.isVisible = inMessageItem.message.editDate != null
                // When files is null, the visibility stays at the false set at the top of bind.
                inMessageItem.message.files?.let { files ->
                    val imagesCount = files.size
                    binding.attachmentsRecycler.isVisible = imagesCount > 0
                }
            }
        }

        /**
         * Builds the list of image URLs and the start index in the same way as the outgoing
         * holders, then opens the viewer.
         */
        private fun setImageAttachmentClickListener(
            clickedImage: ChatAttachmentItem,
            files: List<ChatAttachmentItem>
        ) {
            val images = mutableListOf<String>()
            var position = -1
            for (i in files.indices) {
                if (clickedImage == files[i]) {
                    // Taken before appending, so the value is the tapped image's index among
                    // images.
                    position = images.size
                }
                // Type 1 marks an image attachment
                if (files[i].type == 1) {
                    images.add(files[i].url)
                }
            }
            val loader = ImageLoader<String> { imageView, image -> loadImage(imageView, image) }
            StfalconImageViewer.Builder<String>(context, images, loader)
                .withStartPosition(position)
                .withHiddenStatusBar(false)
                .show()
        }

        /**
         * Delegates to the loadImageNetwork extension.
         */
        private fun loadImage(imageView: ImageView, image: String) {
            imageView.loadImageNetwork(image)
        }

        companion object {
            /**
             * Creates the holder from an inflated, unattached binding.
             */
            fun from(parent: ViewGroup): InViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatInBinding.inflate(layoutInflater, parent, false)

                return InViewHolder(binding)
            }
        }
    }

    /**
     * Binds the last incoming message of a run; beyond InViewHolder it loads the sender's profile
     * image.
     */
    class InLastViewHolder private constructor(private val binding: ItemChatInLastBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This context is used for the grid, the viewer and the placeholder string.
         */
        private val context = binding.root.context

        fun bind(
            item: ChatMessagesListItemForAdapter,
            listener: ChatMessageClickListener,
            showUsername: Boolean = false
        ) {
            // The cast holds only for InLastMessage items.
            val inLastMessageItem = item as ChatMessagesListItemForAdapter.InLastMessage

            binding.attachmentsRecycler.isVisible = false
            // The grid is recreated on each bind, with its callbacks bound to this message's files
            // and listener.
            inLastMessageItem.message.files?.let { files ->
                val imagesCount = files.size
                binding.attachmentsRecycler.isVisible = imagesCount > 0

                if (imagesCount > 0) {
                    binding.attachmentsRecycler.apply {
                        setHasFixedSize(true)
                        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                        val adapter = ChatMessagesAttachmentsAdapter(
                            ChatAttachmentsItemClickListener(
                                { clickedImage ->

                                },
                                { clickedImage ->
                                    setImageAttachmentClickListener(clickedImage, files)
                                },
                                { clickedFile ->
                                    listener.onFileClicked(clickedFile)
                                }
                            )
                        )
                        this.adapter = adapter
                        adapter.submitList(files)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            binding.message.isVisible = inLastMessageItem.message.message.isNotEmpty()
            // Name visibility comes from the adapter's check of the previous item; a null name
            // becomes an empty string.
            binding.userNameText.isVisible = showUsername
            binding.userNameText.text = inLastMessageItem.message.userName ?: ""
            // The avatar is loaded through the same loadImageNetwork extension used for attachment
            // images.
            binding.profileImage.loadImageNetwork(inLastMessageItem.message.profileImage)
            binding.message.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(inLastMessageItem.message.message, Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
            } else {
                Html.fromHtml(inLastMessageItem.message.message)
            }
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.isVisible = inLastMessageItem.message.editDate != null
            binding.time.text = inLastMessageItem.message.time

            // A deleted message shows the placeholder and hides the edited marker and attachments;
            // the profile image and time stay.
            if (inLastMessageItem.message.isDeleted) {
                binding.message.isVisible = true
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.isVisible = false
                binding.attachmentsRecycler.isVisible = false
            } else {
                inLastMessageItem.message.files?.let { files ->
                    val imagesCount = files.size
                    binding.attachmentsRecycler.isVisible = imagesCount > 0
                }
                binding.edited.isVisible = inLastMessageItem.message.editDate != null
            }
        }

        /**
         * Converts the tapped attachment into an index among the image URLs and opens the viewer
         * there.
         */
        private fun setImageAttachmentClickListener(
            clickedImage: ChatAttachmentItem,
            files: List<ChatAttachmentItem>
        ) {
            val images = mutableListOf<String>()
            var position = -1
            for (i in files.indices) {
                if (clickedImage == files[i]) {
                    // The index is recorded before appending, so [imgA, doc, imgB] with imgB
                    // tapped gives 1.
                    position = images.size
                }
                // Type 1 marks an image attachment
                if (files[i].type == 1) {
                    images.add(files[i].url)
                }
            }
            val loader = ImageLoader<String> { imageView, image -> loadImage(imageView, image) }
            StfalconImageViewer.Builder<String>(context, images, loader)
                .withStartPosition(position)
                .withHiddenStatusBar(false)
                .show()
        }

        /**
         * Loads a URL with the loadImageNetwork extension.
         */
        private fun loadImage(imageView: ImageView, image: String) {
            imageView.loadImageNetwork(image)
        }

        companion object {
            /**
             * Inflates with the parent for layout parameters but leaves attaching to RecyclerView.
             */
            fun from(parent: ViewGroup): InLastViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatInLastBinding.inflate(layoutInflater, parent, false)

                return InLastViewHolder(binding)
            }
        }
    }
}
