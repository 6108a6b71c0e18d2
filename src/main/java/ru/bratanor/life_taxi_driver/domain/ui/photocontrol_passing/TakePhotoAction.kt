/*
 * Starts photo capture through the takePhoto helper, passing the fragment's context, the fragment
 * and its activity. The cast throws if the fragment has no AppCompatActivity attached.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.utils.takePhoto

internal class TakePhotoAction(private val clickListener: TakePhotoClickListener) : () -> Unit {
    override fun invoke() {
        takePhoto(
            clickListener.fragment.requireContext(),
            clickListener.fragment,
            clickListener.fragment.activity as AppCompatActivity
        )
    }
}
