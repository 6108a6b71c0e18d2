/*
 * Starts the camera path by giving checkPermissionToTakePhotoAndSave a TakePhotoAction and a
 * RequestCameraPermissionAction, both built around this check so they can reach its fragment.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import androidx.appcompat.app.AppCompatActivity

import ru.bratanor.life_taxi_driver.utils.checkPermissionToTakePhotoAndSave

internal class ImagePickerCameraCheck(val fragment: PhotosLayoutFragment): ()->Unit {
    override fun invoke() {
        // Must run while the fragment is attached to an AppCompatActivity, since requireContext
        // and the cast throw otherwise.
        checkPermissionToTakePhotoAndSave(
            fragment.requireContext(), fragment.activity as AppCompatActivity,
            TakePhotoAction(this),
            RequestCameraPermissionAction(this))
    }
}
