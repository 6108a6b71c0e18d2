/*
 * Asks the fragment to request camera and external-storage write permissions together. The answer
 * comes back to the fragment's permission result callback with request code 2.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.Manifest

internal class RequestCameraPermissionAction(private val clickListener: TakePhotoClickListener) :
    () -> Unit {
    override fun invoke() {
        clickListener.fragment.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            2
        )
    }
}
