/*
 * Callback built by ImagePickerCameraCheck that calls takePhoto with that check's fragment, the
 * fragment's context and its host activity.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import androidx.appcompat.app.AppCompatActivity

import ru.bratanor.life_taxi_driver.utils.takePhoto

internal class TakePhotoAction(private val check: ImagePickerCameraCheck): ()->Unit {
    override fun invoke() {
        // The fragment must be attached to an AppCompatActivity, because requireContext and the
        // cast throw otherwise.
        takePhoto(check.fragment.requireContext(),
            check.fragment, check.fragment.activity as AppCompatActivity)
    }
}
