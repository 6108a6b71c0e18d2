/*
 * Asks for camera and storage permission under request code 2, unlike the code 1 used by the
 * storage-only requests in this package.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.Manifest

/** From [AttachCameraClickAction] (2). */
internal class AttachCameraRequestPermissions(
    private val action: AttachCameraClickAction
) : () -> Unit {

    override fun invoke() {
        action.fragment.requestPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            2
        )
    }
}
