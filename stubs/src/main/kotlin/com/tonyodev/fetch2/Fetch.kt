// Stand-in for the Fetch2 download manager, which no registry here serves: it downloads each
// enqueued request's URL to the request's file path with OkHttp on a worker thread, and reports
// the stages of the download to the added listeners on the main thread, as Fetch2 does.
package com.tonyodev.fetch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.DownloadBlock
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class FetchConfiguration private constructor(internal val downloadConcurrentLimit: Int) {
    /**
     * context is ignored here, while Fetch2 uses it for its download database.
     */
    class Builder(context: Context) {
        private var downloadConcurrentLimit = 1

        fun setDownloadConcurrentLimit(limit: Int): Builder {
            downloadConcurrentLimit = limit
            return this
        }

        fun build() = FetchConfiguration(downloadConcurrentLimit)
    }
}

class Fetch private constructor(configuration: FetchConfiguration) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<FetchListener>()

    // At most downloadConcurrentLimit downloads run at once; idle worker threads end.
    private val executor = ThreadPoolExecutor(
        configuration.downloadConcurrentLimit, configuration.downloadConcurrentLimit,
        30, TimeUnit.SECONDS, LinkedBlockingQueue()
    ) { runnable -> Thread(runnable, "fetch-download").apply { isDaemon = true } }
        .apply { allowCoreThreadTimeOut(true) }

    /** Queues the download. func hears that the request is queued; the stand-in refuses no
     * request, so func2 is never called. */
    fun enqueue(request: Request, func: ((Request) -> Unit)? = null, func2: ((Error) -> Unit)? = null): Fetch {
        val download = Download(request)
        mainHandler.post { func?.invoke(request) }
        notifyListeners { it.onAdded(download) }
        notifyListeners { it.onQueued(download, false) }
        // Nothing is stored, so the queue ends with the process, while Fetch2 keeps downloads in a
        // database and can resume them.
        executor.execute { transfer(download) }
        return this
    }

    fun addListener(listener: FetchListener): Fetch {
        listeners.add(listener)
        return this
    }

    fun removeListener(listener: FetchListener): Fetch {
        listeners.remove(listener)
        return this
    }

    // Listeners are read when the event is delivered, so one added right after enqueue hears
    // every stage, and one that removes itself in a callback hears no more.
    private fun notifyListeners(event: (FetchListener) -> Unit) {
        mainHandler.post { listeners.forEach(event) }
    }

    private fun transfer(download: Download) {
        val request = download.request
        val file = File(request.file)
        try {
            client.newCall(okhttp3.Request.Builder().url(request.url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    notifyListeners { it.onError(download, Error.REQUEST_NOT_SUCCESSFUL, null) }
                    return
                }
                val body = response.body!!
                val total = body.contentLength()
                val block = DownloadBlock()
                notifyListeners { it.onStarted(download, listOf(block), 1) }
                file.parentFile?.mkdirs()
                val started = System.currentTimeMillis()
                var reported = started
                var downloaded = 0L
                file.outputStream().use { output ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        // Progress is reported at most once a second, as Fetch2's default interval.
                        val now = System.currentTimeMillis()
                        if (now - reported >= 1000) {
                            reported = now
                            val bytesPerSecond = downloaded * 1000 / (now - started)
                            val eta = if (total < 0 || bytesPerSecond == 0L) -1 else (total - downloaded) * 1000 / bytesPerSecond
                            notifyListeners { it.onProgress(download, eta, bytesPerSecond) }
                            notifyListeners { it.onDownloadBlockUpdated(download, block, 1) }
                        }
                    }
                }
                notifyListeners { it.onCompleted(download) }
            }
        } catch (e: IOException) {
            // A part-written file is removed, so that a file at the path is always a whole one.
            file.delete()
            notifyListeners { it.onError(download, Error.UNKNOWN_IO_ERROR, e) }
        }
    }

    companion object {
        private val client = OkHttpClient()

        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration) = Fetch(fetchConfiguration)
    }
}
