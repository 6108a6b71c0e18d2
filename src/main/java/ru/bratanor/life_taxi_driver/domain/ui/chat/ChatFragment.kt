/*
 * Shows one chat conversation. While resumed, it polls the server for messages every ten seconds
 * and turns them into grouped adapter rows with date headers. The user can send, schedule, edit
 * and delete messages, and attach photos or documents. All network work goes through
 * ChatViewModel, and each result comes back as LiveData handled by one of the observe methods;
 * every result observer except the message-list one resets its result after acting on it. The
 * fragment keeps its own local message list, the composer's pending attachments and a few state
 * fields (picked attachment type, file name, edit mode) that tie a user action to the later
 * callback that completes it. setupUI must create both adapters before the observers are
 * registered, and onResume and onPause start and stop the polling loop.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.dateTimePicker
import com.my.tracker.MyTracker
import com.stfalcon.imageviewer.StfalconImageViewer
import com.yandex.metrica.YandexMetrica
import java.io.ByteArrayOutputStream
import java.util.Calendar
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.ChatInfoData
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentChatBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutChatInfoBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ChatAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ChatAttachmentsItemClickListener
import ru.bratanor.life_taxi_driver.domain.adapters.ChatMessageClickListener
import ru.bratanor.life_taxi_driver.domain.adapters.ChatMessagesListItemForAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ChatNewMessageAttachmentsAdapter
import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem
import ru.bratanor.life_taxi_driver.domain.models.ChatMessagesListItem
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.utils.createImagePickerDialog
import ru.bratanor.life_taxi_driver.utils.encodeAndUploadImage
import ru.bratanor.life_taxi_driver.utils.focusAndShowKeyboard
import ru.bratanor.life_taxi_driver.utils.handleSamplingAndRotationBitmap
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.isOnlyWhitespace
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork
import ru.bratanor.life_taxi_driver.utils.profilePhoto
import ru.bratanor.life_taxi_driver.utils.scaleBitmap
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog
import ru.bratanor.life_taxi_driver.utils.takePhoto
import ru.bratanor.life_taxi_driver.utils.takePhotoUri
import ru.bratanor.life_taxi_driver.utils.chooseDocument
import ru.bratanor.life_taxi_driver.utils.chooseImage
import ru.bratanor.life_taxi_driver.utils.timeWithDayText
import ru.bratanor.life_taxi_driver.utils.FLAG_PICK_IMAGE
import ru.bratanor.life_taxi_driver.utils.FLAG_TAKE_PHOTO

/**
 * Expects navigation arguments carrying ChatArgs. args is set in onCreateView, and both the view
 * model factory and the back callback read it from there.
 */
class ChatFragment : Fragment() {

    companion object {
        /**
         * Polling period in milliseconds for messagesListUpdater: 10000 ms, so the list is
         * refetched every ten seconds while the fragment is resumed.
         */
        private const val UPDATE_MESSAGES_LIST_INTERVAL: Long = 10000
        /**
         * Type tags stored in ChatAttachmentItem.type: 1 marks an image that can open in the image
         * viewer, 2 any other file. newMessageImageAttachmentClicked compares against the literal
         * 1, so the values must stay in step.
         */
        private const val PICKED_ATTACHMENT_TYPE_PHOTO = 1
        private const val PICKED_ATTACHMENT_TYPE_FILE = 2
        /**
         * PICK_IMAGE and PICK_DOCUMENT tell onRequestPermissionsResult which picker to open after
         * the shared storage request. PICK_DOCUMENT is also matched as a request code in
         * onActivityResult.
         */
        private const val PICK_IMAGE = 3
        private const val TAKE_PHOTO = 4
        private const val PICK_DOCUMENT = 5
        private const val DOWNLOAD_FILE = 6
    }

    private lateinit var viewModel: ChatViewModel
    lateinit var binding: FragmentChatBinding
    /**
     * Adapter for the composer's attachment strip; it is given the attachments list instance
     * itself, not a copy.
     */
    private lateinit var chatNewMessageAttachmentsAdapter: ChatNewMessageAttachmentsAdapter
    lateinit var chatAdapter: ChatAdapter
    /**
     * Local model of the conversation. submitData replaces it wholesale when the server returns a
     * non-empty list, and the send paths append pending rows (empty messageId, status 4) that last
     * until the next refetch replaces them.
     */
    private val messages = mutableListOf<ChatMessagesListItem>()
    /**
     * Uploaded attachments for the message being composed. Because
     * chatNewMessageAttachmentsAdapter reads this same list, adding or removing items needs
     * explicit notify calls. It is cleared after each send.
     */
    private val attachments = mutableListOf<ChatAttachmentItem>()
    private lateinit var args: ChatArgs
    /**
     * Type tag for the next upload. It is set when a picker option is chosen and read when the
     * upload result arrives; -1 until the first pick.
     */
    var currentPickedAttachmentType = -1
    /**
     * Which picker to open once storage permission is granted (PICK_IMAGE or PICK_DOCUMENT). The
     * camera path uses its own request code and leaves this unchanged.
     */
    var currentPermissionAction = -1
    /**
     * Display name of the file being uploaded. It is captured in onActivityResult and copied into
     * the ChatAttachmentItem when the upload succeeds.
     */
    private var currentFileName = ""
    /**
     * Sent to the view model as true only on the first poll of this fragment instance; it stays
     * false across later pause and resume cycles.
     */
    private var isFirstUpdate = true
    /**
     * True until the first non-empty list is shown. That first render jumps to the bottom without
     * animation instead of using the follow-if-at-bottom check.
     */
    private var firstCall = true
    /**
     * While isEditing is true, sendClicked and the scheduled-send path call editChatMessage with
     * editMessageId instead of sending a new message.
     */
    private var editMessageId = ""
    private var isEditing = false

    /**
     * The handler uses the main looper, so each poll, and the UI work its results trigger, starts
     * on the UI thread.
     */
    private val messagesListHandler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling poll. The first run happens synchronously from onResume, and each run
     * posts itself again after the interval. The reschedule sits in finally, so it is posted even
     * when the request call throws.
     */
    private val messagesListUpdater: Runnable = object : Runnable {
        override fun run() {
            try {
                viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId, isFirstUpdate)
                isFirstUpdate = false
            } finally {
                messagesListHandler.postDelayed(this, UPDATE_MESSAGES_LIST_INTERVAL)
            }
        }
    }

    /**
     * Registers the back handler with the fragment as lifecycle owner, so it is active only while
     * the fragment is and is dropped when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback =
            object : OnBackPressedCallback(true) /* true means that the callback is enabled */ {
                override fun handleOnBackPressed() {
                    // A chat opened from a notification navigates forward to the chats list with
                    // the notification flag set, instead of popping the back stack.
                    // navigateBackMenu in setupUI follows the same rule.
                    if (args.isNotification) {
                        val directions =
                            ChatFragmentDirections.toChatsListFragment(
                                ChatsListArgs(
                                    args.parkId,
                                    args.userId,
                                    true
                                )
                            )
                        findNavController().navigate(directions)
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentChatBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was created without arguments. The screen event
        // is reported to both analytics SDKs under the same string.
        args = ChatFragmentArgs.fromBundle(requireArguments()).chatArgs
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_chat))
        MyTracker.trackEvent(getString(R.string.metrica_screen_chat))

        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The provider scopes the view model to this fragment, so the same instance and its
        // LiveData survive configuration changes. The factory receives the repository (network
        // API, local database and the private preferences file) together with the chat args.
        viewModel = ViewModelProvider(
            this,
            ChatViewModelFactory(
                UserRepository.getRepository(
                    ApiService.retrofitApi,
                    getDatabase((activity as AppCompatActivity).application),
                    (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                ),
                args
            )
        ).get(ChatViewModel::class.java)

        // Must run before the observers are registered. Several observers use chatAdapter and
        // chatNewMessageAttachmentsAdapter, which are lateinit and only created inside setupUI.
        setupUI()

        observeLoadingFileChange()
        observeLoadingChange()
        observeChatMessagesListChange()
        observeSendChatMessageChange()
        observeDeleteMessageChange()
        observeChatInfoChange()
        observeEditChange()
        observeCompleteChatChange()
        observeUploadAttachmentFileChange()
    }

    /**
     * Handles the response to the info menu request: success opens the info dialog, failure shows
     * the server message. It ends the file-loading state, which re-enables the message input
     * through observeLoadingFileChange, and resets the result in both branches.
     */
    private fun observeChatInfoChange() {

        viewModel.chatInfo.observe(viewLifecycleOwner) { chatInfo ->

            if (chatInfo == null) {
                return@observe
            }

            viewModel.stopLoadingFile()

            if (chatInfo.success && chatInfo.data != null) {
                showChatInfoDialog(chatInfo.data)
                viewModel.resetChatInfo()
            } else {
                showOkDialog(
                    requireContext(),
                    message = chatInfo.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetChatInfo()
            }
        }
    }

    /**
     * Shows the dialog first and fills its views afterwards. This works because the dialog hosts
     * infoBinding.root, so later text and visibility changes appear in the open dialog. Optional
     * rows are only ever switched to visible here. A zero message count, a missing last-message
     * time, or a person whose name or photo is null leaves that row at the layout's own
     * visibility.
     */
    private fun showChatInfoDialog(chatInfo: ChatInfoData) {

        val infoBinding = LayoutChatInfoBinding.inflate(layoutInflater, null, false)
        MaterialDialog(requireContext())
            .apply {
                cornerRadius(15F)
                customView(view = infoBinding.root)
            }.show()

        infoBinding.chatTitle.text = chatInfo.title
        infoBinding.createdDatetimeText.text = chatInfo.dateTime.timeWithDayText()
        if (chatInfo.message_count > 0) {
            infoBinding.messageCountLabel.visibility = View.VISIBLE
            infoBinding.messageCountText.visibility = View.VISIBLE
            infoBinding.messageCountText.text = chatInfo.message_count.toString()
        }
        if (chatInfo.message_dateTime != null) {
            infoBinding.lastMessageDatetimeLabel.visibility = View.VISIBLE
            infoBinding.lastMessageDatetimeText.visibility = View.VISIBLE
            infoBinding.lastMessageDatetimeText.text = chatInfo.message_dateTime.timeWithDayText()
        }
        if (chatInfo.creator_user_name != null && chatInfo.creator_user_photo != null) {
            infoBinding.creatorImage.visibility = View.VISIBLE
            infoBinding.creatorLabel.visibility = View.VISIBLE
            infoBinding.creatorName.visibility = View.VISIBLE
            infoBinding.creatorImage.loadImageNetwork(chatInfo.creator_user_photo)
            infoBinding.creatorName.text = chatInfo.creator_user_name
        }
        if (chatInfo.target_user_name != null && chatInfo.target_user_photo != null) {
            infoBinding.targetImage.visibility = View.VISIBLE
            infoBinding.targetLabel.visibility = View.VISIBLE
            infoBinding.targetName.visibility = View.VISIBLE
            infoBinding.targetImage.loadImageNetwork(chatInfo.target_user_photo)
            infoBinding.targetName.text = chatInfo.target_user_name
        }
        if (chatInfo.responsible_user_name != null && chatInfo.responsible_user_photo != null) {
            infoBinding.responsibleImage.visibility = View.VISIBLE
            infoBinding.responsibleLabel.visibility = View.VISIBLE
            infoBinding.responsibleName.visibility = View.VISIBLE
            infoBinding.responsibleImage.loadImageNetwork(chatInfo.responsible_user_photo)
            infoBinding.responsibleName.text = chatInfo.responsible_user_name
        }

    }

    /**
     * Shows the spinner and disables the text input while a file-style request runs. Gestures on
     * the SwipeRefreshLayout are disabled in setupUI, so it serves only as a progress indicator.
     */
    private fun observeLoadingFileChange() {

        viewModel.isLoadingFile.observe(viewLifecycleOwner) { isLoading ->

            if (isLoading == null) {
                return@observe
            }
            binding.swipeRefreshLayout.isRefreshing = isLoading
            binding.newMessage.isEnabled = !isLoading
        }
    }

    /**
     * Handles an attachment upload result. On success the new item is added to the composer strip;
     * otherwise an error dialog is shown. The result is reset in every branch.
     */
    private fun observeUploadAttachmentFileChange() {

        viewModel.uploadAttachmentFile.observe(viewLifecycleOwner) { uploadAttachmentFile ->

            if (uploadAttachmentFile == null) {
                return@observe
            }

            viewModel.stopLoadingFile()

            // 413 is the HTTP Payload Too Large status; it gets a local message instead of the
            // server's.
            if (uploadAttachmentFile.code == 413) {
                showOkDialog(
                    requireContext(),
                    message = getString(R.string.f_chat_attachment_big_file_error),
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetUploadChatAttachmentFile()
            } else if (uploadAttachmentFile.success && uploadAttachmentFile.data != null) {

                YandexMetrica.reportEvent(getString(R.string.metrica_event_message_attach_file))
                MyTracker.trackEvent(getString(R.string.metrica_event_message_attach_file))

                // The send button is forced visible because an attachment alone is enough to send,
                // even with empty text.
                binding.send.visibility = View.VISIBLE
                binding.attachmentsRecycler.visibility = View.VISIBLE

                // Type and name come from fields set when the picker option was chosen and the
                // file was read, so they describe the most recent pick.
                attachments.add(
                    ChatAttachmentItem(
                        uploadAttachmentFile.data.file_name,
                        currentPickedAttachmentType,
                        uploadAttachmentFile.data.file_url,
                        currentFileName
                    )
                )
                // After the add, an adapter count equal to the list size means the adapter already
                // reads this same list, which now holds the new item. submitList then brings no
                // change, so the insert at the last index is reported explicitly. Example: first
                // upload, count 0 versus size 1, so submitList alone shows it. Second upload,
                // count 2 versus size 2, so notifyItemInserted(1) is called.
                val alreadySubmitted = chatNewMessageAttachmentsAdapter.itemCount == attachments.size
                chatNewMessageAttachmentsAdapter.submitList(attachments)
                if (alreadySubmitted) {
                    chatNewMessageAttachmentsAdapter.notifyItemInserted(attachments.size - 1)
                }

                viewModel.resetUploadChatAttachmentFile()
            } else {
                showOkDialog(
                    requireContext(),
                    message = uploadAttachmentFile.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetUploadChatAttachmentFile()
            }


        }
    }

    /**
     * Ignores general loading while a file operation runs, so a finished list refresh cannot hide
     * the spinner of an upload still in progress.
     */
    private fun observeLoadingChange() {

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->

            if (isLoading == null) {
                return@observe
            }

            if (viewModel.isLoadingFile.value != true) {
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    /**
     * A successful edit triggers a refetch, so the edited text and edit time come from the server;
     * a failure only shows the server message.
     */
    private fun observeEditChange() {

        viewModel.editChatMessage.observe(viewLifecycleOwner) { editChatMessage ->

            if (editChatMessage == null) {
                return@observe
            }
            viewModel.stopLoading()

            if (!editChatMessage.success) {
                showOkDialog(
                    requireContext(),
                    message = editChatMessage.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetEditChatMessage()
            } else {
                viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId)
                viewModel.resetEditChatMessage()
            }
        }
    }

    private fun observeSendChatMessageChange() {

        viewModel.sendChatMessage.observe(viewLifecycleOwner) { sendChatMessage ->

            if (sendChatMessage == null) {
                return@observe
            }
            viewModel.stopLoading()

            // The list is refetched whether sending succeeded or not, so the pending row added by
            // sendClicked is replaced once the server returns a non-empty list.
            viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId)

            if (sendChatMessage.success && sendChatMessage.data != null) {
                viewModel.resetSendChatMessage()
            } else {
                showOkDialog(
                    requireContext(),
                    message = sendChatMessage.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetSendChatMessage()
            }

        }
    }

    /**
     * Closing the chat reports through the file-loading flag, and success shows a non-cancelable
     * confirmation. The close menu item was already hidden on click, and the next successful poll
     * sets its visibility again from closeable.
     */
    private fun observeCompleteChatChange() {

        viewModel.completeChat.observe(viewLifecycleOwner) { completeChat ->

            if (completeChat == null) {
                return@observe
            }
            viewModel.stopLoadingFile()

            if (!completeChat.success) {
                showOkDialog(
                    requireContext(),
                    message = completeChat.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetCompleteChat()
            } else {
                showOkDialog(
                    requireContext(),
                    message = getString(R.string.f_chat_complete_success),
                    okClickListener = {},
                    onCancelDialog = {},
                    cancelable = false
                )
                viewModel.resetCompleteChat()
            }
        }
    }

    /**
     * Deletion is confirmed in deleteMessage. Here a success refetches the list so the removed
     * message disappears, and a failure shows the server message.
     */
    private fun observeDeleteMessageChange() {

        viewModel.deleteChatMessage.observe(viewLifecycleOwner) { deleteChatMessage ->

            if (deleteChatMessage == null) {
                return@observe
            }
            viewModel.stopLoading()

            if (!deleteChatMessage.success) {
                showOkDialog(
                    requireContext(),
                    message = deleteChatMessage.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetDeleteChatMessage()
            } else {
                viewModel.getChatMessagesList(args.parkId, args.userId, args.chatId)
                viewModel.resetDeleteChatMessage()
            }
        }
    }

    /**
     * Every poll result lands here. On success the close-chat menu follows the server's closeable
     * flag, the messages are rendered, and the result is not reset. On failure polling stops until
     * the next onResume restarts it.
     */
    private fun observeChatMessagesListChange() {

        viewModel.chatMessagesList.observe(viewLifecycleOwner) { chatMessagesList ->

            if (chatMessagesList == null) {
                return@observe
            }
            viewModel.stopLoading()

            if (chatMessagesList.success && chatMessagesList.data != null) {
                binding.completeChatMenu.visibility = if (chatMessagesList.data.closeable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                submitData(chatMessagesList.data.messages)
            } else {
                showOkDialog(
                    requireContext(),
                    message = chatMessagesList.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                stopUpdatingChatsList()
                viewModel.resetChatMessagesList()
            }
        }
    }

    /**
     * Maps server messages to the local model, rebuilds the adapter rows and decides whether to
     * scroll. A null or empty list leaves everything unchanged, including any pending rows.
     */
    private fun submitData(data: List<ru.bratanor.life_taxi_driver.data.remote.models.ChatMessagesListItem>?) {

        if (!data.isNullOrEmpty()) {

            messages.clear()

            for (item in data) {

                // This local list shadows the attachments field and belongs to one message only.
                // The type is chosen by file extension, ignoring case: names ending in .png, .jpg
                // or .jpeg become photos (type 1), e.g. scan.JPG, and anything else, e.g.
                // report.pdf, becomes a file (type 2).
                val attachments = mutableListOf<ChatAttachmentItem>()
                item.files?.forEach {
                    attachments.add(
                        ChatAttachmentItem(
                            attachmentId = it.file_id,
                            type = if (!it.file_name.endsWith(
                                    ".png",
                                    ignoreCase = true
                                ) && !it.file_name.endsWith(".jpg", ignoreCase = true) && !it.file_name.endsWith(
                                    ".jpeg",
                                    ignoreCase = true
                                )
                            ) {
                                PICKED_ATTACHMENT_TYPE_FILE
                            } else {
                                PICKED_ATTACHMENT_TYPE_PHOTO
                            },
                            url = it.file_url,
                            name = it.file_name
                        )
                    )
                }

                // Status 3 passes through, and processChatList renders such messages as a DateTime
                // row. The user's own messages keep the server's read_status, while messages from
                // anyone else get 2. Example: read_status 1 on another user's message gives 2;
                // status 3 from anyone gives 3.
                var read_status = if (item.status == 3) {
                    3
                } else if (item.user_id == args.userId) {
                    item.read_status
                } else {
                    2
                }

                // dateTime is sliced by position: characters 0 to 9 give the date and 11 to 15 the
                // HH:mm time, so it needs at least 16 characters, as in the shape yyyy-MM-dd
                // HH:mm:ss. editing_dateTime is sliced the same way when present. Server status 4
                // is stored as 8, regardless of read_status.
                messages.add(
                    ChatMessagesListItem(
                        messageId = item.message_id,
                        date = item.dateTime.substring(0, 10),
                        time = item.dateTime.substring(11, 16),
                        message = item.text ?: "",
                        status = if (item.status == 4) {
                            8
                        } else {
                            read_status
                        },
                        messageWithoutHtml = item.text_without_html ?: "",
                        profileImage = item.user_photo,
                        editDate = item.editing_dateTime?.substring(0, 10),
                        editTime = item.editing_dateTime?.substring(11, 16),
                        userName = item.user_name,
                        userId = item.user_id,
                        files = attachments
                    )
                )
            }

            // Scroll position and row count are read before the new rows are submitted. If the
            // last row was fully visible, the user was at the bottom, and the view follows to the
            // new end. Example: with 20 rows and row 19 fully visible, 19 equals 20 - 1, so it
            // scrolls; if row 12 is the last fully visible one, it stays put.
            val list = processChatList(messages)
            val layoutManager = binding.chatRecycler.layoutManager as LinearLayoutManager
            val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            val itemsItemCount = chatAdapter.itemCount - 1
            chatAdapter.submitList(list)
            if (lastCompletelyVisible == itemsItemCount && !firstCall) {
                binding.chatRecycler.smoothScrollToPosition(list.size - 1)
            }
            // The first successful render jumps straight to the last row without animation and
            // clears firstCall, so later renders use the follow-if-at-bottom rule above.
            if (firstCall) {
                firstCall = false
                layoutManager.scrollToPositionWithOffset(chatAdapter.itemCount - 1, 0)
            }
        }
    }

    /**
     * Builds the adapter rows from messages sorted by the number in messageId (pending messages,
     * with an empty messageId, first). A date header is inserted whenever the date changes from
     * the previous message.
     */
    private fun processChatList(list: MutableList<ChatMessagesListItem>): List<ChatMessagesListItemForAdapter> {

        // Sorts a copy, so the caller's list keeps its insertion order. sortBy is stable, so rows
        // with equal keys keep the order they were added in.
        val sortedList = mutableListOf<ChatMessagesListItem>()
        sortedList.addAll(list)
        sortedList.sortBy { it.messageId.toLongOrNull() }

        val result = mutableListOf<ChatMessagesListItemForAdapter>()
        // Starting from an empty date means the first message always gets a date header.
        var prevDate = ""
        for (i in 0 until sortedList.size) {
            if (sortedList[i].date != prevDate) {
                prevDate = sortedList[i].date
                result.add(ChatMessagesListItemForAdapter.DateTime(prevDate, sortedList[i]))
            }
            // Status 3 messages become a DateTime row carrying their text instead of a bubble.
            // They also end a run of bubbles, because the next message then sees a DateTime row as
            // result.last().
            if (sortedList[i].status == 3) {
                result.add(
                    ChatMessagesListItemForAdapter.DateTime(
                        sortedList[i].message,
                        sortedList[i]
                    )
                )
            } else if (i != 0) {
                // Runs of bubbles are grouped so that only the last bubble of a run is a Last row.
                // When the previous row is a Last row of the same kind, it is replaced by the
                // plain row before the new one is added. Example: own A, own B, then C1 and C2
                // from the same other user give OutMessage(A), OutLastMessage(B), InMessage(C1),
                // InLastMessage(C2). A date header between two messages ends the run.
                if (sortedList[i].userId == args.userId) {
                    if (result.last() is ChatMessagesListItemForAdapter.OutLastMessage) {
                        val outLastMessage = result.last() as ChatMessagesListItemForAdapter.OutLastMessage
                        result.removeAt(result.size - 1)
                        result.add(ChatMessagesListItemForAdapter.OutMessage(outLastMessage.message))
                    }
                    result.add(ChatMessagesListItemForAdapter.OutLastMessage(sortedList[i]))
                } else {
                    // Incoming runs also require the same sender, so two consecutive messages from
                    // different senders each stay a Last row.
                    if (result.last().item.userId == sortedList[i].userId && result.last() is ChatMessagesListItemForAdapter.InLastMessage) {
                        val inLastMessage = result.last() as ChatMessagesListItemForAdapter.InLastMessage
                        result.removeAt(result.size - 1)
                        result.add(ChatMessagesListItemForAdapter.InMessage(inLastMessage.message))
                    }
                    result.add(ChatMessagesListItemForAdapter.InLastMessage(sortedList[i]))
                }
            } else {
                // The first message has no earlier bubble to join, so it is added as a Last row
                // directly.
                if (sortedList[i].userId == args.userId) {
                    result.add(ChatMessagesListItemForAdapter.OutLastMessage(sortedList[i]))
                } else {
                    result.add(ChatMessagesListItemForAdapter.InLastMessage(sortedList[i]))
                }
            }
        }

        return result
    }

    /**
     * Runs the first poll immediately on the calling thread; the runnable then schedules the
     * following ones.
     */
    private fun startUpdatingChatsList() {
        messagesListUpdater.run()
    }

    /**
     * Removes only the pending poll. A request already sent still delivers its result to the
     * observers.
     */
    private fun stopUpdatingChatsList() {
        messagesListHandler.removeCallbacks(messagesListUpdater)
    }

    /**
     * Each start here is matched by the stop in onPause, so polling runs only while the fragment
     * is resumed.
     */
    override fun onResume() {
        super.onResume()
        startUpdatingChatsList()
    }

    override fun onPause() {
        super.onPause()
        stopUpdatingChatsList()
    }

    /**
     * Wires the composer, the toolbar actions and both recyclers. The adapters created at the end
     * must exist before onActivityCreated registers the observers.
     */
    private fun setupUI() {

        // The input area is hidden when the chat's status is 5 or 8, so no messages can be
        // composed from this screen in those states.
        binding.bottomContainer.visibility = if (args.status != 5 && args.status != 8) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Pull-to-refresh is switched off; the layout is kept only for its spinner, which the
        // loading observers drive.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.toolbarTitle.text = args.title

        binding.newMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Send shows when there is non-whitespace text or at least one attachment. Example:
            // three spaces and no attachments hide it; one attachment shows it even with empty
            // text.
            override fun afterTextChanged(s: Editable?) {
                binding.send.visibility =
                    if (attachments.isEmpty() && s.toString().isOnlyWhitespace()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        })

        // Same navigation rule as the system back callback in onCreate.
        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification) {
                val directions =
                    ChatFragmentDirections.toChatsListFragment(
                        ChatsListArgs(
                            args.parkId,
                            args.userId,
                            isNotification = true
                        )
                    )
                findNavController().navigate(directions)
            } else {
                findNavController().popBackStack()
            }
        }

        // keep the latest messages in view when the list shrinks, e.g. when the keyboard opens
        binding.chatRecycler.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                binding.chatRecycler.scrollBy(0, oldBottom - bottom)
            }
        }
        // The jump-to-latest button appears once more than three rows lie below the last fully
        // visible one. Example: with 30 rows, last fully visible row 25 gives 28 < 30 and shows
        // it; row 27 gives 30 and hides it.
        binding.chatRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.chatRecycler.layoutManager as LinearLayoutManager
                val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                binding.toLastMessageButton.visibility =
                    if ((lastCompletelyVisible + 3) < chatAdapter.itemCount) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        })

        binding.send.setOnClickListener {
            YandexMetrica.reportEvent(getString(R.string.metrica_event_send_message))
            MyTracker.trackEvent(getString(R.string.metrica_event_send_message))
            sendClicked()
        }
        // A long press offers scheduled sending instead of an immediate send.
        binding.send.setOnLongClickListener { sendLongClicked() }

        binding.attach.setOnClickListener {
            attachClicked()
        }

        binding.toLastMessageButton.setOnClickListener {
            binding.chatRecycler.smoothScrollToPosition(chatAdapter.itemCount)
        }

        // Hidden at once so it cannot be tapped again while the request runs; the next successful
        // list poll sets it from closeable again.
        binding.completeChatMenu.setOnClickListener {
            viewModel.completeChat(args.parkId, args.userId, args.chatId)
            binding.completeChatMenu.visibility = View.GONE
        }
        // Only starts the request; observeChatInfoChange opens the dialog when the result arrives.
        binding.infoMenu.setOnClickListener {
            viewModel.getChatInfo(args.parkId, args.userId, args.chatId)
        }

        initNewMessageAttachmentsRecycler()
        initChatRecycler()
    }

    /**
     * Hides the keyboard and offers camera, gallery and document options. Each option goes through
     * a permission request before its picker opens.
     */
    private fun attachClicked() {
        (activity as AppCompatActivity).hideKeyboard()
        createImagePickerDialog(
            requireContext(), layoutInflater,
            isVisibleDocument = true,
            title = getString(R.string.f_chat_attachment_dialog_title),
            ::takePhotoClicked,
            ::chooseImageClicked,
            ::chooseDocumentClicked
        )

    }

    /**
     * Uses request code 2, which onRequestPermissionsResult maps straight to the camera, so
     * currentPermissionAction is left alone.
     */
    private fun takePhotoClicked() {
        currentPickedAttachmentType = PICKED_ATTACHMENT_TYPE_PHOTO
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
    }

    /**
     * Gallery and document picking share request code 1, and currentPermissionAction tells the
     * permission callback which picker to open. Both set the attachment type now so the upload
     * result can tag the item.
     */
    private fun chooseImageClicked() {
        currentPickedAttachmentType = PICKED_ATTACHMENT_TYPE_PHOTO
        currentPermissionAction = PICK_IMAGE
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
    }

    private fun chooseDocumentClicked() {
        currentPickedAttachmentType = PICKED_ATTACHMENT_TYPE_FILE
        currentPermissionAction = PICK_DOCUMENT
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
    }

    /**
     * Shows a menu whose send-later entry opens the date and time picker. Returning true consumes
     * the long press.
     */
    private fun sendLongClicked(): Boolean {
        //Creating the instance of PopupMenu
        val popup = PopupMenu(binding.root.context, binding.send)
        //Inflating the Popup using xml file
        popup.inflate(R.menu.f_chat_messages_send_later)

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sendLater -> {
                    showDateTimerPicker()
                    true
                }
                else -> false
            }
        }

        popup.show()

        return true
    }

    /**
     * Sends or edits immediately, depending on isEditing, then redraws the list from messages and
     * resets the composer. A new message appears at once as a pending row (empty messageId, status
     * 4) stamped with the current time; the refetch started by the send result replaces it.
     */
    private fun sendClicked() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        val second = Calendar.getInstance().get(Calendar.SECOND)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the + 1.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        val newMessage = binding.newMessage.text.toString()
        if (!isEditing) {

            // Each attachment id is followed by a colon: ids 7 and 9 fold to 7:9: at this point.
            val attachmentIDs =
                attachments.fold(
                    "",
                    { acc, it -> "$acc${it.attachmentId}:" })
            if (attachmentIDs.endsWith(":")) {
                attachmentIDs.removeRange(attachmentIDs.length - 1, attachmentIDs.length)
            }

            viewModel.sendChatMessage(
                args.parkId,
                args.userId,
                args.chatId,
                newMessage,
                attachments = attachmentIDs
            )

            // Date and time are zero-padded into yyyy-MM-dd and HH:mm, the same shapes submitData
            // slices from server strings, so the pending row falls under the matching date header.
            // Example: month 3, day 7, hour 9, minute 5 give -03-07 and 09:05.
            val date = "$year-${if (month in 0..9) "0$month" else month}-${
                (if (day in 0..9) "0$day" else day)
            }"
            val time = "${if (hour in 0..9) "0$hour" else hour}:${if (minute in 0..9) "0$minute" else minute}"
            messages.add(
                ChatMessagesListItem(
                    messageId = "",
                    date = date,
                    time = time,
                    message = binding.newMessage.text.toString(),
                    status = 4,
                    profileImage = profilePhoto,
                    messageWithoutHtml = binding.newMessage.text.toString(),
                    userId = args.userId
                )
            )

        } else {
            // An edit sends only the new text; attachments are not part of it, which is why attach
            // is hidden while editing. Edit mode ends here without waiting for the result.
            viewModel.editChatMessage(
                args.parkId,
                args.userId,
                args.chatId,
                editMessageId,
                newMessage
            )
            isEditing = false
            binding.attach.visibility = View.VISIBLE
            binding.editingContainer.visibility = View.GONE
        }

        // The list is redrawn from messages so a new pending row shows at once. Attachments are
        // cleared before the text is emptied, so the TextWatcher fired by setText sees none and
        // hides the send button.
        val list = processChatList(messages)
        chatAdapter.submitList(list)
        binding.chatRecycler.smoothScrollToPosition(list.size - 1)
        // Passing null empties the strip's adapter before the shared attachments list itself is
        // cleared.
        chatNewMessageAttachmentsAdapter.submitList(null)
        attachments.clear()
        binding.attachmentsRecycler.visibility = View.GONE
        binding.newMessage.setText("")
    }

    /**
     * Follows the same flow as sendClicked, but a new message carries a delayed send time chosen
     * in a picker that only accepts future moments. In edit mode the picked time is ignored and
     * the edit is sent at once.
     */
    private fun showDateTimerPicker() {

        MaterialDialog(requireContext()).show {
            dateTimePicker(requireFutureDateTime = true) { _, datetime ->

                YandexMetrica.reportEvent(getString(R.string.metrica_event_send_message))
                MyTracker.trackEvent(getString(R.string.metrica_event_send_message))

                val hour = datetime.get(Calendar.HOUR_OF_DAY)
                val minute = datetime.get(Calendar.MINUTE)
                val second = datetime.get(Calendar.SECOND)
                val year = datetime.get(Calendar.YEAR)
                val month = datetime.get(Calendar.MONTH) + 1
                val day = datetime.get(Calendar.DAY_OF_MONTH)

                // Seconds are always sent as 00. Example: hour 18 and minute 5 end the string with
                // 18:05:00 after the padded date.
                val timerDateTime =
                    "$year-${if (month in 0..9) "0$month" else month}-${
                        (if (day in 0..9) "0$day" else day)
                    } ${if (hour in 0..9) "0$hour" else hour}:${if (minute in 0..9) "0$minute" else minute}:00"

                val newMessage = binding.newMessage.text.toString()

                if (!isEditing) {
                    val attachmentIDs =
                        attachments.fold(
                            "",
                            { acc, it -> "$acc${it.attachmentId}:" })
                    if (attachmentIDs.endsWith(":")) {
                        attachmentIDs.removeRange(attachmentIDs.length - 1, attachmentIDs.length)
                    }

                    viewModel.sendChatMessage(
                        args.parkId,
                        args.userId,
                        args.chatId,
                        newMessage,
                        attachments = attachmentIDs,
                        delayedDateTime = timerDateTime
                    )

                    // The pending row uses the scheduled date and time, so it appears under that
                    // day's header rather than today's.
                    val date = "$year-${if (month in 0..9) "0$month" else month}-${
                        (if (day in 0..9) "0$day" else day)
                    }"
                    val time = "${if (hour in 0..9) "0$hour" else hour}:${if (minute in 0..9) "0$minute" else minute}"
                    messages.add(
                        ChatMessagesListItem(
                            messageId = "",
                            date = date,
                            time = time,
                            message = binding.newMessage.text.toString(),
                            status = 4,
                            profileImage = profilePhoto,
                            messageWithoutHtml = binding.newMessage.text.toString(),
                            userId = args.userId
                        )
                    )
                } else {
                    viewModel.editChatMessage(
                        args.parkId,
                        args.userId,
                        args.chatId,
                        editMessageId,
                        newMessage
                    )
                    isEditing = false
                    binding.attach.visibility = View.VISIBLE
                    binding.editingContainer.visibility = View.GONE
                }

                val list = processChatList(messages)
                chatAdapter.submitList(list)
                binding.chatRecycler.smoothScrollToPosition(list.size - 1)
                chatNewMessageAttachmentsAdapter.submitList(null)
                attachments.clear()
                binding.attachmentsRecycler.visibility = View.GONE
                binding.newMessage.setText("")

            }
        }
    }

    /**
     * Horizontal strip showing the composer's attachments, backed by the shared attachments list.
     */
    private fun initNewMessageAttachmentsRecycler() {
        binding.attachmentsRecycler.setHasFixedSize(true)
        binding.attachmentsRecycler.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        chatNewMessageAttachmentsAdapter =
            ChatNewMessageAttachmentsAdapter(
                ChatAttachmentsItemClickListener(
                    { closingItem ->

                        var index = -1
                        // Removes the first matching attachment and records its index. Because the
                        // adapter reads this same list, the removal is reported with
                        // notifyItemRemoved rather than left to submitList.
                        for (item in 0 until attachments.size) {
                            if (closingItem == attachments[item]) {
                                index = item
                                attachments.removeAt(item)
                                break
                            }
                        }
                        chatNewMessageAttachmentsAdapter.submitList(attachments)
                        chatNewMessageAttachmentsAdapter.notifyItemRemoved(index)
                        binding.send.visibility = if (attachments.size > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        // The strip hides once the last attachment is removed.
                        binding.attachmentsRecycler.visibility = if (attachments.size > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    },
                    { clickedImage ->
                        newMessageImageAttachmentClicked(clickedImage)
                    },
                    {}
                )
            )
        binding.attachmentsRecycler.adapter = chatNewMessageAttachmentsAdapter
    }

    /**
     * Opens the image viewer over photo attachments only, starting at the clicked one. The start
     * index is images.size taken before the current item is added, which is its position among the
     * photos. Example: for [file, photoA, photoB] with photoB clicked, images holds one URL at
     * that point, so the viewer starts at 1.
     */
    private fun newMessageImageAttachmentClicked(clickedImage: ChatAttachmentItem) {
        val images = mutableListOf<String>()

        var index = -1
        for (item in 0 until attachments.size) {
            if (clickedImage == attachments[item]) {
                index = images.size
            }
            if (attachments[item].type == 1) {
                images.add(attachments[item].url)
            }
        }

        StfalconImageViewer.Builder<String>(requireContext(), images, ::loadImage)
            .withStartPosition(index)
            .withHiddenStatusBar(false)
            .show()
    }

    /**
     * Loader passed to the viewer; it loads each URL from the network into the viewer's ImageView.
     */
    private fun loadImage(imageView: ImageView, image: String) {
        imageView.loadImageNetwork(image)
    }

    /**
     * Each bubble reports delete and edit with its row, and the message id and plain text are
     * taken from that row. The third callback does nothing; the fourth handles attachment taps.
     */
    private fun initChatRecycler() {
        binding.chatRecycler.setHasFixedSize(true)
        binding.chatRecycler.layoutManager = LinearLayoutManager(context)

        chatAdapter = ChatAdapter(
            ChatMessageClickListener(
                { clickedMessageItemForDeleting ->
                    deleteMessage(clickedMessageItemForDeleting.item.messageId)
                },
                { clickedMessageItemForEditing ->
                    editMessage(
                        clickedMessageItemForEditing.item.messageId,
                        clickedMessageItemForEditing.item.messageWithoutHtml
                    )
                },
                {},
                ::messageAttachmentClicked
            )
        )
        binding.chatRecycler.adapter = chatAdapter
    }

    /**
     * Only photo attachments open, in a single-image viewer; taps on file attachments do nothing
     * here.
     */
    private fun messageAttachmentClicked(clickedAttachment: ChatAttachmentItem) {
        if (clickedAttachment.type == PICKED_ATTACHMENT_TYPE_PHOTO) {
            StfalconImageViewer.Builder<String>(requireContext(), listOf(clickedAttachment.url), ::loadImage)
                .withHiddenStatusBar(false)
                .show()
        }
    }

    /**
     * Nothing is sent unless the user confirms; the result is handled in
     * observeDeleteMessageChange.
     */
    private fun deleteMessage(messageId: String) {

        showYesNoDialog(
            requireContext(),
            title = getString(R.string.f_chat_delete_message_title),
            message = getString(R.string.f_chat_delete_message),
            yesClickListener = {
                viewModel.deleteChatMessage(args.parkId, args.userId, args.chatId, messageId)
            },
            onCancelDialog = {},
            noClickListener = {}
        )
    }

    /**
     * Puts the composer into edit mode: the plain text is loaded with the cursor at the end, a
     * preview is shown and attach is hidden. The close button's listener is set again on each
     * call; it leaves edit mode and clears the text without sending anything.
     */
    private fun editMessage(messageId: String, currentText: String) {
        editMessageId = messageId
        isEditing = true
        binding.editingContainer.visibility = View.VISIBLE
        binding.newMessage.setText(currentText)
        binding.newMessage.setSelection(currentText.length);
        binding.editingMessage.text = (currentText)
        binding.attach.visibility = View.GONE
        binding.newMessage.focusAndShowKeyboard()
        binding.closeEditing.setOnClickListener {
            isEditing = false
            binding.attach.visibility = View.VISIBLE
            binding.editingContainer.visibility = View.GONE
            binding.newMessage.setText("")
            (activity as AppCompatActivity).hideKeyboard()
        }
    }

    /**
     * Turns a picked or captured file into a Base64 string and starts its upload. The result
     * arrives in observeUploadAttachmentFileChange, which builds the attachment from
     * currentPickedAttachmentType and the currentFileName set here. Results other than RESULT_OK
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // photo taken with the camera
                FLAG_TAKE_PHOTO -> {
                    // takePhotoUri is shared state set when the camera was launched. It is cleared
                    // once the upload has started, so a later result cannot upload the same photo
                    // again.
                    if (takePhotoUri != null) {
                        // The string uploaded is the output of the bitmap chain (sampling and
                        // rotation, scaling, encoding), not the file's original bytes.
                        val encoded =
                            requireContext().handleSamplingAndRotationBitmap(takePhotoUri!!)
                                .scaleBitmap()
                                .encodeAndUploadImage()

                        // The file name is the last segment of the photo URI's path.
                        val fileName = takePhotoUri!!.pathSegments.last()
                        currentFileName = fileName

                        viewModel.uploadChatAttachmentFile(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            encoded, fileName
                        )

                        takePhotoUri = null
                    }
                }
                // image picked from the gallery
                FLAG_PICK_IMAGE -> {
                    data?.let { returnIntent ->

                        val encoded =
                            requireContext().handleSamplingAndRotationBitmap(returnIntent.data!!)
                                .scaleBitmap()
                                .encodeAndUploadImage()

                        // The name comes from the provider's OpenableColumns.DISPLAY_NAME column;
                        // when the cursor has no row it stays empty.
                        val returnCursor = requireContext().contentResolver.query(
                            returnIntent.data!!,
                            null,
                            null,
                            null,
                            null
                        )

                        var fileName = ""
                        if (returnCursor != null && returnCursor.moveToFirst()) {
                            fileName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            returnCursor.close()
                        }
                        currentFileName = fileName

                        viewModel.uploadChatAttachmentFile(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            encoded,
                            fileName
                        )
                    }
                }
                // Documents are uploaded as their raw bytes. The stream is read fully into memory
                // in 16384-byte chunks and Base64-encoded with the DEFAULT flags, which wrap the
                // output with line breaks.
                PICK_DOCUMENT -> {
                    data?.let { returnIntent ->

                        val contentResolver =
                            requireContext().contentResolver

                        val returnCursor = contentResolver.query(
                            returnIntent.data!!,
                            null,
                            null,
                            null,
                            null
                        )

                        var fileName = ""
                        if (returnCursor != null && returnCursor.moveToFirst()) {
                            fileName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            returnCursor.close()
                        }
                        currentFileName = fileName

                        val inputStream =
                            requireContext().contentResolver.openInputStream(returnIntent.data!!)

                        val buffer = ByteArrayOutputStream()

                        var nRead: Int
                        // This buffer shadows the data Intent parameter inside the lambda;
                        // returnIntent still refers to the result Intent.
                        val data = ByteArray(16384)

                        while (inputStream!!.read(data, 0, data.size).also { nRead = it } != -1) {
                            buffer.write(data, 0, nRead)
                        }

                        val encoded = Base64.encodeToString(buffer.toByteArray(), Base64.DEFAULT)

                        viewModel.uploadChatAttachmentFile(
                            args.parkId,
                            args.userId,
                            args.chatId,
                            encoded,
                            fileName
                        )
                    }
                }
            }
        }
    }

    /**
     * Request code 1 is the storage permission, with the picker chosen by currentPermissionAction,
     * and 2 is the camera. Only the first grant result is checked, since each request asks for one
     * permission. A denial shows a toast and opens nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    when (currentPermissionAction) {
                        (PICK_DOCUMENT) -> chooseDocument()
                        PICK_IMAGE -> chooseImage()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissions_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requireContext().takePhoto(this, activity as AppCompatActivity)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissions_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


}
