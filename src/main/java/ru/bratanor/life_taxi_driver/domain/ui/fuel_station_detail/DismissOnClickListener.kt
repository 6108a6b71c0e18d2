/*
 * Click listener that dismisses the given create-order MaterialDialog whenever its view is
 * clicked.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissOnClickListener(private val createOrderDialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        createOrderDialog.dismiss()
    }
}
