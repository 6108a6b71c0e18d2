/*
 * Callback built by ImagePickerStorageCheck that requests through that check's fragment, so the
 * result goes to that fragment's onRequestPermissionsResult.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.Manifest

internal class RequestStoragePermissionAction(private val storage: ImagePickerStorageCheck): ()->Unit {
    override fun invoke() {
        // request code 1: storage permission only
        storage.fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1)
    }
}
