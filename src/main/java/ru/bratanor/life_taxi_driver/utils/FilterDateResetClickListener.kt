/*
 * Handles the date filter's reset button. It releases the date chips, sets the shared
 * selected-chip Ref to null, puts the placeholder text back on both date fields, closes the dialog
 * and only then runs the caller's resetFilter callback.
 */
package ru.bratanor.life_taxi_driver.utils

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.LayoutFilterDateBinding

internal class FilterDateResetClickListener(
    private val filterBinding: LayoutFilterDateBinding,
    private val selectedDateChip: Ref.ObjectRef<String?>,
    private val context: Context,
    private val filterDialog: MaterialDialog,
    private val resetFilter: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        releaseSelectedDateChip(filterBinding)
        selectedDateChip.element = null
        filterBinding.dateFrom.text = context.getString(R.string.layout_filter_date_choose_text)
        filterBinding.dateTo.text = context.getString(R.string.layout_filter_date_choose_text)

        // The dialog is dismissed before resetFilter runs, so the callback finds the selection
        // already cleared and the dialog closed.
        filterDialog.dismiss()
        resetFilter()
    }
}
