/*
 * Starts the gallery path by giving checkPermissionToWriteStorage a ChooseImageAction and a
 * RequestStoragePermissionAction, both built around this check so they can reach its fragment.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import androidx.appcompat.app.AppCompatActivity

import ru.bratanor.life_taxi_driver.utils.checkPermissionToWriteStorage

internal class ImagePickerStorageCheck(val fragment: PhotosLayoutFragment): ()->Unit {
    /**
     * Must run while the fragment is attached to an AppCompatActivity, since requireContext and
     * the cast throw otherwise.
     */
    override fun invoke() {
        checkPermissionToWriteStorage(fragment.requireContext(),
            fragment.activity as AppCompatActivity,
            ChooseImageAction(this),
            RequestStoragePermissionAction(this))
    }
}
