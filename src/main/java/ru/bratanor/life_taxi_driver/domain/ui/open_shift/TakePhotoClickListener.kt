/*
 * Starts taking a photo for OpenShiftFragment when the needed permission check passes, and
 * otherwise asks for camera and storage permissions.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.utils.checkPermissionToTakePhotoAndSave
import ru.bratanor.life_taxi_driver.utils.takePhoto

internal class TakePhotoClickListener(
    private val fragment: OpenShiftFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The permission request goes through the fragment, so the answer arrives in the
        // fragment's onRequestPermissionsResult with request code 2, and no photo is taken from
        // this click.
        with(fragment) {
            // The host activity must be an AppCompatActivity, or the casts throw.
            requireContext().checkPermissionToTakePhotoAndSave(
                appCompatActivity = activity as AppCompatActivity,
                granted = {
                    requireContext().takePhoto(this, activity as AppCompatActivity)
                },
                denied = {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        2
                    )
                }
            )
        }

    }
}
