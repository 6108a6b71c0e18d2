/*
 * Camera callback: reaches the fragment through the owning click action and takes a photo with it,
 * its context and its activity cast to AppCompatActivity.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.utils.takePhoto

/** From [AttachCameraClickAction] (1). */
internal class AttachCameraPhotoAction(
    private val action: AttachCameraClickAction
) : () -> Unit {

    override fun invoke() {
        takePhoto(action.fragment.requireContext(), action.fragment, action.fragment.activity as AppCompatActivity)
    }
}
