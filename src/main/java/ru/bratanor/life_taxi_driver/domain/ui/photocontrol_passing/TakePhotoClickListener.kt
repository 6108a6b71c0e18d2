/*
 * Handles the take-photo click by handing checkPermissionToTakePhotoAndSave a TakePhotoAction and
 * a RequestCameraPermissionAction. Both actions keep this listener and reach the fragment through
 * its fragment field.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.utils.checkPermissionToTakePhotoAndSave

internal class TakePhotoClickListener(val fragment: PhotocontrolPassingFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        checkPermissionToTakePhotoAndSave(
            fragment.requireContext(),
            fragment.activity as AppCompatActivity,
            TakePhotoAction(this),
            RequestCameraPermissionAction(this)
        )

    }

}
