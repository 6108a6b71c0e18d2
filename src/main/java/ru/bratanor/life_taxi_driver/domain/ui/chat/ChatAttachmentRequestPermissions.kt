/*
 * Permission callback for downloads: requests only write-storage permission under code 1, the same
 * request and code the file and gallery attach taps make.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.Manifest

/** From [ChatAttachmentClickHandler] (2) — request storage permission. */
internal class ChatAttachmentRequestPermissions(
    private val handler: ChatAttachmentClickHandler
) : () -> Unit {

    override fun invoke() {
        handler.fragment.requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            1
        )
    }
}
