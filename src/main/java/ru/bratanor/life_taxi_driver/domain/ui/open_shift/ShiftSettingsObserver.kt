/*
 * Handles the shift settings reply for OpenShiftFragment. A successful reply with at least one car
 * sets the default car, rebuilds the page list and builds the pager. Any other reply shows a
 * dialog and resets the shift settings in the view model.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsResponse
import ru.bratanor.life_taxi_driver.utils.showOkDialog

internal class ShiftSettingsObserver(
                private val fragment: OpenShiftFragment
) : Observer<ShiftSettingsResponse> {
        override fun onChanged(response: ShiftSettingsResponse?) {
                // A null reply is ignored entirely, and loading is not stopped for it.
                response?.run {
                        fragment.viewModel.stopLoading()
                        val data = response.data
                        if (response.success && data != null) {
                                // A null or empty car list is treated as no free car.
                                if (!data.cars.isNullOrEmpty()) {
                                        data.default_car_id?.let { fragment.carId = it }
                                        // When photos is null, availableAspects keeps its previous
                                        // contents. Otherwise it becomes odometer, then the photo
                                        // keys, then summary only if there was at least one photo:
                                        // photos front and back give odometer, front, back,
                                        // summary, while an empty list gives just odometer.
                                        data.photos?.also {
                                                fragment.availableAspects.clear()
                                                fragment.availableAspects.add("odometer")

                                                // Photo aspects from the shift settings.
                                                fragment.availableAspects.addAll(it)

                                                if (it.isNotEmpty()) {
                                                        fragment.availableAspects.add("summary")
                                                }

                                        }
                                        // Runs after the aspect list is rebuilt, so the label and
                                        // the pager see the new pages.
                                        fragment.setProgressLabel()
                                        fragment.setupViewPager()
                                } else {
                                        // Confirming this dialog leaves the screen by popping the
                                        // back stack.
                                        showOkDialog(fragment.requireContext(),
                                                                title = null,
                                                                message = fragment.getString(R.string.f_open_shift_no_free_car),
                                                                okClickListener = { fragment.findNavController().popBackStack() },
                                                                onCancelDialog = { },
                                                                false
                                        )
                                        // The reset happens right after the dialog is shown,
                                        // without waiting for the user's answer.
                                        fragment.viewModel.resetShiftSettings()
                                }
                        } else {
                                // On failure the server's message is shown, and OK only closes the
                                // dialog.
                                showOkDialog(fragment.requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                                fragment.viewModel.resetShiftSettings()
                        }
                }

        }

}
