/*
 * Polls the order status through the view model while the fragment is resumed and has a non-empty
 * orderId, waiting UPDATING_PERIOD_TIME between checks.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun FuelStationDetailFragment.checkOrderStatusLoop() {
        var orderStatusChecking = true
        while (orderStatusChecking){
            // The first pass that finds the fragment not resumed, or no order id, ends the loop
            // for good; the loop never restarts itself.
            if (lifecycle.currentState == Lifecycle.State.RESUMED && !orderId.isNullOrEmpty()){
                // The view model call runs on the main dispatcher whatever dispatcher calls this
                // function.
                withContext(Dispatchers.Main){
                    orderId?.let {
                        viewModel.checkOrderStatus(args.parkId, args.userId, it)
                    }
                }
                delay(FuelStationDetailFragment.UPDATING_PERIOD_TIME)
            } else {
                orderStatusChecking = false
            }
        }
}
