/*
 * Asks the user to confirm cancelling the current order and, on yes, switches the fragment's
 * create-order view to its cancelled state before asking the view model to cancel. It reads and
 * writes the fragment's createOrderBinding, isCancelled, order, args and viewModel, so the
 * fragment must still be attached when the click arrives.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import android.view.View

import androidx.core.view.isVisible

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

internal class CancelButtonClickListener(private val fragment: FuelStationDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the yes branch changes anything; choosing no or dismissing the dialog leaves the
        // order and views as they were.
        showYesNoDialog(
            fragment.requireContext(),
            title = fragment.getString(R.string.f_fuel_station_detail_cancelling_order_title),
            message = fragment.getString(R.string.f_fuel_station_detail_cancelling_order_message),
            yesClickListener = {
                v!!.isVisible = false
                fragment.createOrderBinding?.closeButton?.isVisible = true
                fragment.isCancelled = true
                fragment.createOrderBinding?.errorContainer?.isVisible = true
                fragment.createOrderBinding?.errorText?.text = fragment.getString(R.string.f_fuel_station_detail_cancelled_order_message)
                fragment.viewModel.cancelOrder(fragment.order, fragment.args.apiKey)
            },
            noClickListener = {
                //Nothing to do here
            },
            onCancelDialog = {
                //Nothing to do here
            }
        )
    }
}
