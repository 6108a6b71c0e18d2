/*
 * Requests write-storage permission under code 1, which the gallery and download requests share,
 * so the code alone doesn't tell them apart.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.Manifest

/** From [AttachFileClickAction] (2). */
internal class AttachFileRequestPermissions(
    private val action: AttachFileClickAction
) : () -> Unit {

    override fun invoke() {
        action.fragment.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
    }
}
