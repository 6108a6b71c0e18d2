/*
 * Shows chat attachments as square tiles in a grid. Images load a network preview and pass taps to
 * the listener. Other attachments show a file tile that opens the local copy or downloads it with
 * Fetch. The local copy lives in the app's external Downloads directory under the original name
 * plus the attachment id. bind picks the tile's icon by checking that path, and downloadFile
 * rebuilds the same path to open or download the file. A Fetch listener tied to the request id
 * runs the loader, toasts and opening.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock

import java.io.File

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemChatAttachmentBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatAttachmentItem
import ru.bratanor.life_taxi_driver.utils.dpToPx
import ru.bratanor.life_taxi_driver.utils.isInternetConnection
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx

/**
 * The diff callback matches items by attachmentId and then compares them with equals, so an item
 * whose id stays the same but whose fields change is rebound in place rather than removed and
 * inserted.
 */
class ChatMessagesAttachmentsAdapter(private val listener: ChatAttachmentsItemClickListener) :
    ListAdapter<ChatAttachmentItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ChatAttachmentItem>() {
            override fun areItemsTheSame(
                oldItem: ChatAttachmentItem,
                newItem: ChatAttachmentItem
            ): Boolean {
                return oldItem.attachmentId == newItem.attachmentId
            }

            override fun areContentsTheSame(
                oldItem: ChatAttachmentItem,
                newItem: ChatAttachmentItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // viewType is ignored because every row uses the same holder and layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatAttachmentsItemViewHolder {
        return ChatAttachmentsItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ChatAttachmentsItemViewHolder;
        // adding another view type would make it throw ClassCastException.
        val holder = viewHolder as ChatAttachmentsItemViewHolder
        holder.bind(getItem(position), listener)
    }


    // The constructor is private, so holders are created through from(), which inflates the
    // binding.
    class ChatAttachmentsItemViewHolder private constructor(private val binding: ItemChatAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached once per holder and used for sizing, strings, the files directory and starting
         * activities.
         */
        private val context = binding.root.context

        fun bind(item: ChatAttachmentItem, listener: ChatAttachmentsItemClickListener) {


            val screenWidthPx =
                screenWidthInPx(context)


            // The cast needs the RecyclerView to use a GridLayoutManager; other layout managers
            // supply different LayoutParams and would throw here.
            val parentConstraintLayoutLayoutParams =
                binding.parentConstraintLayout.layoutParams as GridLayoutManager.LayoutParams

            // The tile side is (screen width minus 96dp) / 2, so two square tiles fit per row. For
            // example, at 1080px and density 3, 96dp is 288px, giving (1080 - 288) / 2 = 396px.
            parentConstraintLayoutLayoutParams.width =
                ((screenWidthPx - dpToPx(context, 96f)) / 2).toInt()
            parentConstraintLayoutLayoutParams.height =
                ((screenWidthPx - dpToPx(context, 96f)) / 2).toInt()
            binding.parentConstraintLayout.layoutParams = parentConstraintLayoutLayoutParams


            val attachFileLayoutParams =
                binding.attachFile.layoutParams as ConstraintLayout.LayoutParams
            // The inner views are 8dp smaller than the tile: 396 - 24 = 372px at density 3.
            attachFileLayoutParams.width =
                (((screenWidthPx - dpToPx(context, 96f)) / 2) - dpToPx(context, 8f)).toInt()
            attachFileLayoutParams.height =
                (((screenWidthPx - dpToPx(context, 96f)) / 2) - dpToPx(context, 8f)).toInt()
            binding.attachFile.layoutParams = attachFileLayoutParams

            val attachImageLayoutParams =
                binding.attachImage.layoutParams as ConstraintLayout.LayoutParams
            attachImageLayoutParams.width =
                (((screenWidthPx - dpToPx(context, 96f)) / 2) - dpToPx(context, 8f)).toInt()
            attachImageLayoutParams.height =
                (((screenWidthPx - dpToPx(context, 96f)) / 2) - dpToPx(context, 8f)).toInt()
            binding.attachImage.layoutParams = attachImageLayoutParams


            // Holders are reused, so the loader that a download shows on a previous bind is hidden
            // again here.
            binding.loader.visibility = View.GONE

            // type 1 is an image attachment, everything else is shown as a file
            if (item.type == 1) {
                binding.attachFile.visibility = View.GONE
                binding.attachImage.visibility = View.VISIBLE
                loadImageNetwork(binding.attachImage, item.url)

                // The empty listener replaces any download click left from an earlier file item
                // bound to this holder.
                binding.attachFile.setOnClickListener {

                }

                binding.attachImage.setOnClickListener {
                    listener.onImageClicked(item)
                }
            } else {
                binding.attachFile.visibility = View.VISIBLE
                binding.fileName.text = item.name
                binding.attachImage.visibility = View.GONE

                // Appending the id keeps attachments with the same name apart. "report.pdf" with
                // id "42" becomes "report_42.pdf", "a.b.c" becomes "a.b_42.c", and "notes" becomes
                // "notes_42". downloadFile builds the name the same way, and the two must stay in
                // step for the existence check to find downloaded files.
                val fileName = if (item.name.contains('.'))
                    (item.name.substring(
                        0,
                        item.name.lastIndexOf('.')
                    ) + "_" + item.attachmentId) + "." + (item.name.split(".").last())
                else item.name + "_" + item.attachmentId

                val filePath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/$fileName"
                val file = File(filePath)

                // The document icon appears only when the resolved path stays inside the Downloads
                // directory and the file is already there; otherwise the tile offers a download.
                if(isInDownloadsDir(filePath) && file.exists()){
                    binding.imageView.setImageResource(R.drawable.ic_chat_attachment_document)
                }else {
                    binding.imageView.setImageResource(R.drawable.ic_chat_attachment_download)
                }

                // This clears an image click set when the holder last showed an image.
                binding.attachImage.setOnClickListener {

                }

                binding.attachFile.setOnClickListener {
                    downloadFile(item.url, item.name, item.attachmentId,)
                }
            }
        }

        /**
         * Opens the file if it is already stored locally. Otherwise it checks connectivity,
         * enqueues a Fetch download to that path and opens the file when that download completes.
         * Names that resolve outside the Downloads directory are refused with an error toast.
         */
        private fun downloadFile(
            url: String,
            name: String,
            attachmentId: String
        ) {
            val destinationFileName = if (name.contains('.')) name.substring(
                0,
                name.lastIndexOf('.')
            ) + "_" + attachmentId + "." + name.split(".").last()
            else name + "_" + attachmentId
            val filePath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/$destinationFileName"

            if (!isInDownloadsDir(filePath)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.f_chat_attachment_item_download_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            val file = File(filePath)
            // An existing file is opened straight away and never downloaded again.
            if (file.exists()) {

                // The extension is the text after the last dot. getMimeTypeFromExtension returns
                // null for unknown extensions, and the intent is then sent without a type.
                val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(destinationFileName.split(".").last())
                // This authority must match a FileProvider registered by the app; otherwise
                // getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    context, "ru.bratanor.life_taxi_driver.fileprovider", file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                // This lets the receiving app read the content URI without broader storage access.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, mimeType)

                try {
                    // startActivity throws ActivityNotFoundException when no app handles the URI
                    // and type; the catch turns that into a toast.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.f_chat_attachment_item_cannot_open_file),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            // Holds the "downloading" toast created in onStarted, so that completion or error can
            // cancel it before showing the result.
            var toast: Toast? = null

            if (!isInternetConnection(context)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // Fetch.getInstance with this configuration allows up to three downloads to run at the
            // same time.
            val fetchConfiguration: FetchConfiguration =
                FetchConfiguration.Builder(context)
                    .setDownloadConcurrentLimit(3)
                    .build()
            val fetch: Fetch = Fetch.getInstance(fetchConfiguration)
            val request = Request(url, filePath)
            request.priority = Priority.HIGH
            request.networkType = NetworkType.ALL
            // Both enqueue callbacks are empty, so an enqueue failure gives the user no message.
            fetch.enqueue(request, { updatedRequest ->
                //Request was successfully enqueued for download.
            }) { error ->
                //An error occurred enqueuing the request.
            }
            // A new listener is added on each tap that starts a download. Only onCompleted and
            // onError remove it.
            fetch.addListener(object : FetchListener {
                override fun onAdded(download: Download) {}
                override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
                override fun onWaitingNetwork(download: Download) {}
                override fun onCompleted(download: Download) {
                    // The Fetch instance reports every download it manages, so events for other
                    // request ids are ignored.
                    if (download.id != request.id) return
                    toast?.cancel()
                    binding.loader.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE

                    // The MIME type comes from the original name. For dotted names this is the
                    // same extension that the destination name ends with.
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(name.split(".").last())
                    binding.imageView.setImageResource(R.drawable.ic_chat_attachment_document)
                    val file = File(filePath)
                    val uri = FileProvider.getUriForFile(
                        context, "ru.bratanor.life_taxi_driver.fileprovider", file
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, mimeType)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.f_chat_attachment_item_cannot_open_file),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Removing the listener after the first completion stops this closure from
                    // reacting again or holding on to the holder.
                    fetch.removeListener(this)
                }

                override fun onError(download: Download, error: com.tonyodev.fetch2.Error, throwable: Throwable?) {
                    // Errors for other downloads are skipped for the same reason as in
                    // onCompleted.
                    if (download.id != request.id) return
                    toast?.cancel()
                    Toast.makeText(
                        context,
                        context.getString(R.string.f_chat_attachment_item_download_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.loader.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                    fetch.removeListener(this)
                }

                override fun onDownloadBlockUpdated(
                    download: Download,
                    downloadBlock: DownloadBlock,
                    totalBlocks: Int
                ) {
                }

                override fun onStarted(
                    download: Download,
                    downloadBlocks: List<DownloadBlock>,
                    totalBlocks: Int
                ) {
                    // The download tile swaps its icon for the loader and shows a short toast,
                    // which is kept so it can be cancelled later.
                    if (download.id != request.id) return
                    binding.loader.visibility = View.VISIBLE
                    binding.imageView.visibility = View.GONE
                    toast = Toast.makeText(
                        context,
                        context.getString(R.string.f_chat_attachment_item_downloading),
                        Toast.LENGTH_SHORT
                    )
                    toast?.show()
                }

                // Progress and block updates are not displayed; only the loader shows that a
                // download is running.
                override fun onProgress(
                    download: Download,
                    etaInMilliSeconds: Long,
                    downloadedBytesPerSecond: Long
                ) {
                }

                // These lifecycle events are ignored and leave the loader state unchanged.
                override fun onPaused(download: Download) {}
                override fun onResumed(download: Download) {}
                override fun onCancelled(download: Download) {}
                override fun onRemoved(download: Download) {}
                override fun onDeleted(download: Download) {}
            })
        }

        /**
         * Both paths are canonicalized, so ".." segments and links are resolved before comparing.
         * File.startsWith compares whole path components, so a sibling folder such as "Download2"
         * does not match. The base directory itself is rejected, so only paths strictly below it
         * return true.
         */
        private fun isInDownloadsDir(filePath: String): Boolean {
            val baseDir =
                File("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}").canonicalFile
            val target = File(filePath).canonicalFile
            return target != baseDir && target.startsWith(baseDir)
        }

        companion object {
            fun from(parent: ViewGroup): ChatAttachmentsItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches item views itself.
                val binding =
                    ItemChatAttachmentBinding.inflate(layoutInflater, parent, false)
                return ChatAttachmentsItemViewHolder(binding)
            }
        }
    }

}
