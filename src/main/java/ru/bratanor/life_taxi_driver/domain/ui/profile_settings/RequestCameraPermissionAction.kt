/*
 * Callback built by ImagePickerCameraCheck that requests through that check's fragment, so the
 * result goes to that fragment's onRequestPermissionsResult.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.Manifest

internal class RequestCameraPermissionAction(private val check: ImagePickerCameraCheck): ()->Unit {
    override fun invoke() {
        // request code 2: camera and storage permissions
        check.fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE), 2)
    }
}
